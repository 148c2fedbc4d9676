package com.synolix.dyspserver.bean.install;

/**
 * A smart lock of a project.
 */
public class LockEquipmentBean {

    private int id;
    private String deviceId;
    private int zwaveDeviceId;
    private String manufactory;
    private String deviceType;
    private String deploymentLocation;

    public int getId() {
        return id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getZwaveDeviceId() {
        return zwaveDeviceId;
    }

    public String getManufactory() {
        return manufactory;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeploymentLocation() {
        return deploymentLocation;
    }
}
