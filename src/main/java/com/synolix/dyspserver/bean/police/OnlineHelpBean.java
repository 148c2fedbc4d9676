package com.synolix.dyspserver.bean.police;

/**
 * An online help order in the order list.
 */
public class OnlineHelpBean {

    private int id;
    private int status;
    private int orderStatus;
    private int readStatus;
    private String orderCode;
    private String pickUpName;
    private String orderType;
    private String createTs;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPickUpName() {
        return pickUpName;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCreateTs() {
        return createTs;
    }
}
