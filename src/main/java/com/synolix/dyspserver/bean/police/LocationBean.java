package com.synolix.dyspserver.bean.police;

/**
 * The position an officer publishes.
 */
public class LocationBean {

    private int centerId;
    private int userId;
    private double lat;
    private double lng;

    public void setCenterId(int centerId) {
        this.centerId = centerId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
