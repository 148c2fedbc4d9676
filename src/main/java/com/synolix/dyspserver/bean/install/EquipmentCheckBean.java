package com.synolix.dyspserver.bean.install;

/**
 * An inspection order and the device it checks.
 */
public class EquipmentCheckBean {

    private int id;
    private int flag;
    private int type;
    private int status;
    private String networkNum;
    private String networkName;
    private String pic1;
    private String pic1Phone;
    private String pic2;
    private String pic2Phone;
    private String addr;
    private String lastTs;
    private String hostVersion;

    public int getId() {
        return id;
    }

    public int getFlag() {
        return flag;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getNetworkNum() {
        return networkNum;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic1Phone() {
        return pic1Phone;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic2Phone() {
        return pic2Phone;
    }

    public String getAddr() {
        return addr;
    }

    public String getLastTs() {
        return lastTs;
    }

    public String getHostVersion() {
        return hostVersion;
    }
}
