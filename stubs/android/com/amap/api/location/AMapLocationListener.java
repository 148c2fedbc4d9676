// Stand-in for Amap's location SDK (a device: the phone's positioning), written from this app's calls.
package com.amap.api.location;

/**
 * Receives the fixes (or failures) an {@link AMapLocationClient} delivers.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
