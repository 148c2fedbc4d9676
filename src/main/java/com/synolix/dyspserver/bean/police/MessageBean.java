package com.synolix.dyspserver.bean.police;

/**
 * A push message about an order.
 */
public class MessageBean {

    private String type;
    private String id;
    private String projectId;

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
