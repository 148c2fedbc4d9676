// Stand-in for Amap's trace SDK (Amap's server corrects recorded tracks), written from this app's calls.
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Receives the outcome of {@link LBSTraceClient#queryProcessedTrace}.
 */
public interface TraceListener {

    void onRequestFailed(int errorCode, String errorInfo);

    void onTraceProcessing(int lineId, int index, List<LatLng> segments);

    /** distance in metres, waitTime in seconds. */
    void onFinished(int lineId, List<LatLng> points, int distance, int waitTime);
}
