// Stand-in for Amap's search SDK (Amap's server answers the searches), written from this app's calls.
package com.amap.api.services.core;

/**
 * A point for searches, in degrees.
 */
public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
