// Stand-in for Amap's navigation SDK (a renderer and a device: routes and guidance come from native
// code), written from this app's calls.
package com.amap.api.navi.model;

/**
 * A calculated route: where its way points are among its points (start, way points, end).
 */
public class AMapNaviPath {

    private final int[] wayPointIndex;

    public AMapNaviPath(int[] wayPointIndex) {
        this.wayPointIndex = wayPointIndex;
    }

    public int[] getWayPointIndex() {
        return wayPointIndex;
    }
}
