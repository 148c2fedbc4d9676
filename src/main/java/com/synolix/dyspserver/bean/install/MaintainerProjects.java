package com.synolix.dyspserver.bean.install;

import java.util.List;

/**
 * A device of a repair order and what was done to it.
 */
public class MaintainerProjects {

    private int id;
    private int deviceId;
    private int typeId;
    private int source;
    private int upStatus;
    private String name;
    private String maintainerCause;
    private String networkNum;
    private String defenceAreaId;
    private String picture;
    private String maintainerUrl;
    private String updateTs;
    private String feedback;
    private boolean noSubmit;
    private List<String> pictures;

    public int getId() {
        return id;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getSource() {
        return source;
    }

    public int getUpStatus() {
        return upStatus;
    }

    public void setUpStatus(int upStatus) {
        this.upStatus = upStatus;
    }

    public String getName() {
        return name;
    }

    public String getMaintainerCause() {
        return maintainerCause;
    }

    public String getNetworkNum() {
        return networkNum;
    }

    public String getDefenceAreaId() {
        return defenceAreaId;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getMaintainerUrl() {
        return maintainerUrl;
    }

    public String getUpdateTs() {
        return updateTs;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public boolean isNoSubmit() {
        return noSubmit;
    }

    public void setNoSubmit(boolean noSubmit) {
        this.noSubmit = noSubmit;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
