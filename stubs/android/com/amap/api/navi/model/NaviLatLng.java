// Stand-in for Amap's navigation SDK (a renderer and a device: routes and guidance come from native
// code), written from this app's calls.
package com.amap.api.navi.model;

/**
 * A route point, in degrees.
 */
public class NaviLatLng {

    private final double latitude;
    private final double longitude;

    public NaviLatLng(double latitude, double longitude) {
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
