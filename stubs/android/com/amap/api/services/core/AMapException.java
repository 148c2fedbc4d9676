// Stand-in for Amap's search SDK (Amap's server answers the searches), written from this app's calls.
package com.amap.api.services.core;

/**
 * The result codes that searches report to their listeners.
 */
public class AMapException {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
