package com.synolix.dyspserver.bean.police;

/**
 * An officer asked to reinforce an order, and how far he is.
 */
public class RequestOnlineBean {

    private String officerName;
    private String areaName;
    private String officerPhone;
    private int status;

    public String getOfficerName() {
        return officerName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getOfficerPhone() {
        return officerPhone;
    }

    public int getStatus() {
        return status;
    }
}
