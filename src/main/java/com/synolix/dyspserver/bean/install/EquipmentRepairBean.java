package com.synolix.dyspserver.bean.install;

/**
 * A repair order in the repair list.
 */
public class EquipmentRepairBean {

    private int id;
    private String orderCode;
    private String userName;
    private String address;
    private String appointmentTime;
    private int status;
    private int readStatus;

    public int getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getAddress() {
        return address;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public int getStatus() {
        return status;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
