package com.synolix.dyspserver.bean.police;

/**
 * A point of an officer's track.
 */
public class LatAndLngBean {

    private String lat;
    private String lng;
    private String add;
    private float speed;
    private float bear;
    private long time;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAdd() {
        return add;
    }

    public float getSpeed() {
        return speed;
    }

    public float getBear() {
        return bear;
    }

    public long getTime() {
        return time;
    }
}
