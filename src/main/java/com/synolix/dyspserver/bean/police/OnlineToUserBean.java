/*
 * Carries three ints: a center id, an officer id and a status, each exposed through plain
 * accessors. All three default to 0, so an unset status cannot be told apart from a status
 * explicitly set to 0.
 */
package com.synolix.dyspserver.bean.police;

public class OnlineToUserBean {

    private int centerId;
    private int officerId;
    private int status;

    public int getCenterId() {
        return centerId;
    }

    public void setCenterId(int centerId) {
        this.centerId = centerId;
    }

    public int getOfficerId() {
        return officerId;
    }

    public void setOfficerId(int officerId) {
        this.officerId = officerId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
