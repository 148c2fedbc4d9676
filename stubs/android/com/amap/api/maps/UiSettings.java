// Stand-in for Amap's map SDK (a renderer: the map is drawn by native code), written from this
// app's calls.
package com.amap.api.maps;

/**
 * The switches of a map's own controls.
 */
public class UiSettings {

    private boolean compassEnabled;
    private boolean zoomControlsEnabled = true;
    private int logoBottomMargin;

    UiSettings() {
    }

    public void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
    }

    public void setZoomControlsEnabled(boolean zoomControlsEnabled) {
        this.zoomControlsEnabled = zoomControlsEnabled;
    }

    public void setLogoBottomMargin(int logoBottomMargin) {
        this.logoBottomMargin = logoBottomMargin;
    }
}
