package com.synolix.dyspserver.bean.police;

/**
 * A one-key alarm order in the order list.
 */
public class PoliceOrderBean {

    private int callOrderId;
    private String callOrderCode;
    private String applicantName;
    private String createTs;
    private String setOutTs;
    private String arrivedTs;
    private int status;
    private int level;
    private int read;

    public int getCallOrderId() {
        return callOrderId;
    }

    public String getCallOrderCode() {
        return callOrderCode;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getCreateTs() {
        return createTs;
    }

    public String getSetOutTs() {
        return setOutTs;
    }

    public String getArrivedTs() {
        return arrivedTs;
    }

    public int getStatus() {
        return status;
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
}
