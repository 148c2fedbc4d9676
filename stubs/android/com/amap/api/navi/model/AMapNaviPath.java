// Stand-in for Amap's navigation SDK (a renderer and a device: routes and guidance come from native
// code), written from this app's calls.
package com.amap.api.navi.model;

import java.util.List;

/**
 * A calculated route: its points (start, way points, end) and where the way points are among them.
 */
public class AMapNaviPath {

    private final List<NaviLatLng> coordList;
    private final int[] wayPointIndex;

    public AMapNaviPath(List<NaviLatLng> coordList, int[] wayPointIndex) {
        this.coordList = coordList;
        this.wayPointIndex = wayPointIndex;
    }

    public int[] getWayPointIndex() {
        return wayPointIndex;
    }
}
