// Stand-in for Amap's navigation SDK (a renderer and a device: routes and guidance come from native
// code), written from this app's calls.
package com.amap.api.navi;

/**
 * The display switches of an {@link AMapNaviView}; the view draws nothing, so they have nothing to do.
 */
public class AMapNaviViewOptions {

    public void setAutoDrawRoute(boolean autoDrawRoute) {
    }

    public void setLayoutVisible(boolean layoutVisible) {
    }

    public void setLeaderLineEnabled(int color) {
    }

    public void setTrafficBarEnabled(boolean trafficBarEnabled) {
    }

    public void setAutoNaviViewNightMode(boolean autoNaviViewNightMode) {
    }

    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
    }

    public void setAutoLockCar(boolean autoLockCar) {
    }

    public void setTrafficLine(boolean trafficLine) {
    }

    public void setCameraBubbleShow(boolean cameraBubbleShow) {
    }

    public void setModeCrossDisplayShow(boolean modeCrossDisplayShow) {
    }

    public void setTilt(int tilt) {
    }

    public void setZoom(int zoom) {
    }
}
