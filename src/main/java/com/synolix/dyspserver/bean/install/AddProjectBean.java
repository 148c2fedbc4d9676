package com.synolix.dyspserver.bean.install;

/**
 * A device picked for a repair order, with its cause and pictures.
 */
public class AddProjectBean {

    private int projectId;
    private int deviceId;
    private int orderId;
    private String name;
    private int typeId;
    private String maintainerCause;
    private String maintainerUrl;

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setMaintainerCause(String maintainerCause) {
        this.maintainerCause = maintainerCause;
    }

    public void setMaintainerUrl(String maintainerUrl) {
        this.maintainerUrl = maintainerUrl;
    }
}
