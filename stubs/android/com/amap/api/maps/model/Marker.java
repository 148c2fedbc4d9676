// Stand-in for Amap's map SDK (a renderer: the map is drawn by native code), written from this
// app's calls.
package com.amap.api.maps.model;

import java.util.function.Consumer;

/**
 * A marker on a map. The map that made it says what showing its info window and removing it do.
 */
public class Marker {

    private final MarkerOptions options;
    private final Consumer<Marker> onShowInfoWindow;
    private final Consumer<Marker> onRemove;

    public Marker(MarkerOptions options, Consumer<Marker> onShowInfoWindow, Consumer<Marker> onRemove) {
        this.options = options;
        this.onShowInfoWindow = onShowInfoWindow;
        this.onRemove = onRemove;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void showInfoWindow() {
        onShowInfoWindow.accept(this);
    }

    public void remove() {
        onRemove.accept(this);
    }
}
