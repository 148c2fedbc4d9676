package com.synolix.dyspserver.bean.police;

/**
 * A reinforcement request; the times are epoch milliseconds.
 */
public class SupportBean {

    private int id;
    private int orderId;
    private int level;
    private int read;
    private String code;
    private String createBy;
    private String createPhone;
    private String region;
    private String remark;
    private String lat;
    private String lng;
    private String createTs;
    private String receiveTs;
    private String setOutTs;
    private String arrivedTs;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getLevel() {
        return level;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getCode() {
        return code;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreatePhone() {
        return createPhone;
    }

    public String getRegion() {
        return region;
    }

    public String getRemark() {
        return remark;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getCreateTs() {
        return createTs;
    }

    public String getReceiveTs() {
        return receiveTs;
    }

    public String getSetOutTs() {
        return setOutTs;
    }

    public String getArrivedTs() {
        return arrivedTs;
    }
}
