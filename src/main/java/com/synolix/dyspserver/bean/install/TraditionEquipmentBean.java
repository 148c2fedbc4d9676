package com.synolix.dyspserver.bean.install;

/**
 * The traditional alarm host of a project.
 */
public class TraditionEquipmentBean {

    private int id;
    private String hostVersion;
    private int hostType;
    private String hostAddr;
    private String moduleId;

    public int getId() {
        return id;
    }

    public String getHostVersion() {
        return hostVersion;
    }

    public int getHostType() {
        return hostType;
    }

    public String getHostAddr() {
        return hostAddr;
    }

    public String getModuleId() {
        return moduleId;
    }
}
