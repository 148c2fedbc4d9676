package com.synolix.dyspserver.bean.police;

/**
 * A reinforcement request for one officer.
 */
public class SupportRequestBean {

    private int orderId;
    private String code;
    private int type;
    private String region;
    private String lat;
    private String lng;
    private String remark;
    private int officerId;
    private String officerName;
    private String officerPhone;
    private String areaName;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOfficerId(int officerId) {
        this.officerId = officerId;
    }

    public void setOfficerName(String officerName) {
        this.officerName = officerName;
    }

    public void setOfficerPhone(String officerPhone) {
        this.officerPhone = officerPhone;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
