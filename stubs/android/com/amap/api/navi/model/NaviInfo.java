// Stand-in for Amap's navigation SDK (a renderer and a device: routes and guidance come from native
// code), written from this app's calls.
package com.amap.api.navi.model;

/**
 * What is left of the route while navigating.
 */
public class NaviInfo {

    private final int pathRetainDistance;
    private final int pathRetainTime;

    /**
     * @param pathRetainDistance metres left
     * @param pathRetainTime seconds left
     */
    public NaviInfo(int pathRetainDistance, int pathRetainTime) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }
}
