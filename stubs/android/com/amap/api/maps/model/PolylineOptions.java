// Stand-in for Amap's map SDK (a renderer: the map is drawn by native code), written from this
// app's calls.
package com.amap.api.maps.model;

import java.util.List;

/**
 * A line through points, with its width and texture; the map draws no lines, so nothing is kept.
 */
public class PolylineOptions {

    public PolylineOptions addAll(List<LatLng> points) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor customTexture) {
        return this;
    }
}
