// Stand-in for Amap's map SDK (a renderer: the map is drawn by native code), written from this
// app's calls.
package com.amap.api.maps;

/**
 * The switches of a map's own controls; the map draws no controls, so they have nothing to do.
 */
public class UiSettings {

    UiSettings() {
    }

    public void setCompassEnabled(boolean compassEnabled) {
    }

    public void setZoomControlsEnabled(boolean zoomControlsEnabled) {
    }

    public void setLogoBottomMargin(int logoBottomMargin) {
    }
}
