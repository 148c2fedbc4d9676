package com.synolix.dyspserver.bean.install;

/**
 * An NB alarm device of a project.
 */
public class NbEquipmentBean {

    private int id;
    private int deviceType;
    private String deviceNum;
    private String defenceAreaId;
    private String defenceArea;
    private String moduleId;
    private String operator;
    private String probeVersion;
    private String alarmType;
    private String simNum;
    private int source;

    public int getId() {
        return id;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public String getDefenceAreaId() {
        return defenceAreaId;
    }

    public String getDefenceArea() {
        return defenceArea;
    }

    public void setDefenceArea(String defenceArea) {
        this.defenceArea = defenceArea;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getOperator() {
        return operator;
    }

    public String getProbeVersion() {
        return probeVersion;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getSimNum() {
        return simNum;
    }

    public int getSource() {
        return source;
    }
}
