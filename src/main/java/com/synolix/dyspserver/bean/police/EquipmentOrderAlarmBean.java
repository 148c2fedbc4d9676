/*
 * Carries one alarm entry. It holds house, project, area and record ids, and alarm type, content,
 * level, code, timestamp and device strings. It also holds the network name and number, probe
 * version, staff and an expand flag. The numeric ids are boxed Integers, so they stay null when
 * absent, while the flag defaults to false. EquipmentClassBean uses this class as the element type
 * of its alarm list.
 */
package com.synolix.dyspserver.bean.police;

public class EquipmentOrderAlarmBean {

    /**
     * This id is boxed, as are projectId, areaId and id, so a missing value reads as null rather
     * than 0; unboxing a null one into an int throws NullPointerException.
     */
    private Integer houseId;
    private String alarmType;
    private String alarmContent;
    private Integer projectId;
    private String defenceArea;
    private Integer areaId;
    private Integer id;
    private String alarmLevel;
    private String alarmER;
    /**
     * Kept as a String, unlike the Integer areaId, so comparing it with numeric ids needs a
     * conversion first.
     */
    private String defenceAreaId;
    private String alarmCode;
    /**
     * The timestamp is stored as given; nothing here parses it or checks its format, so sorting
     * alarms by time is left to callers.
     */
    private String alarmTs;
    private String alarmDevice;
    private String networkName;
    private String probeVersion;
    private String networkNum;
    private String staff;
    /**
     * Defaults to false and is read through isExpand; the setter's parameter has a different name,
     * so its unqualified assignment targets this field.
     */
    private boolean isExpand;

    public Integer getHouseId() {
        return houseId;
    }

    public void setHouseId(Integer houseId) {
        this.houseId = houseId;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getDefenceArea() {
        return defenceArea;
    }

    public void setDefenceArea(String defenceArea) {
        this.defenceArea = defenceArea;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public String getAlarmER() {
        return alarmER;
    }

    public void setAlarmER(String alarmER) {
        this.alarmER = alarmER;
    }

    public String getDefenceAreaId() {
        return defenceAreaId;
    }

    public void setDefenceAreaId(String defenceAreaId) {
        this.defenceAreaId = defenceAreaId;
    }

    public String getAlarmCode() {
        return alarmCode;
    }

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public String getAlarmTs() {
        return alarmTs;
    }

    public void setAlarmTs(String alarmTs) {
        this.alarmTs = alarmTs;
    }

    public String getAlarmDevice() {
        return alarmDevice;
    }

    public void setAlarmDevice(String alarmDevice) {
        this.alarmDevice = alarmDevice;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getProbeVersion() {
        return probeVersion;
    }

    public void setProbeVersion(String probeVersion) {
        this.probeVersion = probeVersion;
    }

    public String getNetworkNum() {
        return networkNum;
    }

    public void setNetworkNum(String networkNum) {
        this.networkNum = networkNum;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
