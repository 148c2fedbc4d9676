// Stand-in for Amap's navigation SDK (a renderer and a device: routes and guidance come from native
// code), written from this app's calls.
package com.amap.api.navi.model;

/**
 * Passed to an AMapNaviListener callback that the screens leave empty; it carries nothing here.
 */
public class AMapNaviTrafficFacilityInfo {
}
