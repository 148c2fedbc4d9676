// Stand-in for Amap's map SDK (a renderer: the map is drawn by native code), written from this
// app's calls.
package com.amap.api.maps;

/**
 * A change of the camera; the map has no camera to change, so it carries nothing here.
 */
public class CameraUpdate {

    CameraUpdate() {
    }
}
