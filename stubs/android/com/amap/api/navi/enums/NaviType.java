// Stand-in for Amap's navigation SDK (a renderer and a device: routes and guidance come from native
// code), written from this app's calls.
package com.amap.api.navi.enums;

/**
 * Kinds of navigation for AMapNavi.startNavi.
 */
public class NaviType {

    /** Navigation following the device's real position. */
    public static final int GPS = 1;
}
