package com.synolix.dyspserver.bean.install;

/**
 * A video camera of a project.
 */
public class VideoEquipmentBean {

    private int id;
    private String deviceNum;
    private String channelNum;
    private String deviceType;
    private String deploymentLocation;

    public int getId() {
        return id;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public String getChannelNum() {
        return channelNum;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeploymentLocation() {
        return deploymentLocation;
    }
}
