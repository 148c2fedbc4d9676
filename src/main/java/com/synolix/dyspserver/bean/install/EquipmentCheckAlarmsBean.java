package com.synolix.dyspserver.bean.install;

/**
 * A zone or NB detector of the device under inspection.
 */
public class EquipmentCheckAlarmsBean {

    private String probeVersion;
    private String defenceArea;
    private String defenceAreaId;
    private String address;
    private String number;
    private int amount;

    public String getProbeVersion() {
        return probeVersion;
    }

    public String getDefenceArea() {
        return defenceArea;
    }

    public String getDefenceAreaId() {
        return defenceAreaId;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }

    public int getAmount() {
        return amount;
    }
}
