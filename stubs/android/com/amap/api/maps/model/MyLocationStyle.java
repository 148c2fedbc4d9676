// Stand-in for Amap's map SDK (a renderer: the map is drawn by native code), written from this
// app's calls.
package com.amap.api.maps.model;

/**
 * How the map shows the user's own position; the map does not draw it, so nothing is kept.
 */
public class MyLocationStyle {

    public MyLocationStyle myLocationType(int myLocationType) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor myLocationIcon) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int radiusFillColor) {
        return this;
    }

    public MyLocationStyle strokeColor(int strokeColor) {
        return this;
    }
}
