package com.synolix.dyspserver.bean.police;

/**
 * An equipment alarm order in the order list.
 */
public class EquipmentOrderBean {

    private int id;
    private String code;
    private String houseName;
    private String province;
    private String city;
    private String country;
    private String addr;
    private String alarmTs;
    private String arrivedTs;
    private String setOutTs;
    private int viewFlag;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getAddr() {
        return addr;
    }

    public String getAlarmTs() {
        return alarmTs;
    }

    public String getArrivedTs() {
        return arrivedTs;
    }

    public String getSetOutTs() {
        return setOutTs;
    }

    public int getViewFlag() {
        return viewFlag;
    }

    public void setViewFlag(int viewFlag) {
        this.viewFlag = viewFlag;
    }
}
