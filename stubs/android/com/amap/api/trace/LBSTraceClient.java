// Stand-in for Amap's trace SDK (Amap's server corrects recorded tracks), written from this app's calls.
package com.amap.api.trace;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands back the recorded points unchanged as the processed track, with its length, on the
 * calling thread.
 */
public class LBSTraceClient {

    public LBSTraceClient(Context context) {
    }

    public void queryProcessedTrace(int lineId, List<TraceLocation> locations, int coordType, TraceListener listener) {
        List<LatLng> points = new ArrayList<>();
        float distance = 0;
        for (TraceLocation location : locations) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (!points.isEmpty()) {
                distance += AMapUtils.calculateLineDistance(points.get(points.size() - 1), point);
            }
            points.add(point);
        }
        listener.onFinished(lineId, points, Math.round(distance), 0);
    }
}
