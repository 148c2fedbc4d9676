// Stand-in for Amap's trace SDK (Amap's server corrects recorded tracks), written from this app's calls.
package com.amap.api.trace;

/**
 * One recorded point of a track.
 */
public class TraceLocation {

    private double latitude;
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
    }

    public void setBearing(float bearing) {
    }

    public void setTime(long time) {
    }

    double getLatitude() {
        return latitude;
    }

    double getLongitude() {
        return longitude;
    }
}
