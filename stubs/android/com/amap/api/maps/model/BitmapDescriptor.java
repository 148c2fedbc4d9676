// Stand-in for Amap's map SDK (a renderer: the map is drawn by native code), written from this
// app's calls.
package com.amap.api.maps.model;

/**
 * An icon for the map; the map draws no icons, so it carries nothing here.
 */
public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
