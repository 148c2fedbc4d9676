package com.synolix.dyspserver.bean.install;

/**
 * A closed inspection: feedback, who closed it, when, and its picture urls (comma separated).
 */
public class EquipmentCheckRecordBean {

    private String url;
    private String feedback;
    private String username;
    private String endTs;

    public String getUrl() {
        return url;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getUsername() {
        return username;
    }

    public String getEndTs() {
        return endTs;
    }
}
