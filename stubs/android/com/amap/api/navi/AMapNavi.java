// Stand-in for Amap's navigation SDK (a renderer and a device: routes and guidance come from native
// code), written from this app's calls.
package com.amap.api.navi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Plans a straight-line driving route through the given points and, while navigating, tells its
 * listeners every second how far and how long it is from the current position to the end. The
 * current position is the device's last known fix, or the route's start when there is none.
 * Listeners are called on the main thread.
 */
public class AMapNavi {

    /** Assumed driving speed in town, metres per second (40 km/h). */
    private static final double DRIVING_SPEED = 40 / 3.6;
    private static final long REPORT_INTERVAL = 1000;

    private static AMapNavi instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final Runnable report = this::report;
    private AMapNaviPath naviPath;
    private NaviLatLng start;
    private NaviLatLng end;

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AMapNavi getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** There is no voice guidance here. */
    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    /** The route preferences as one strategy number, one bit per flag in the order given. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /**
     * Plans the route from the first start point through the way points (may be null) to the first
     * end point; the strategy makes no difference to a straight line.
     */
    public void calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                    int strategy) {
        start = from.get(0);
        end = to.get(0);
        int[] wayPointIndex = new int[wayPoints == null ? 0 : wayPoints.size()];
        for (int i = 0; i < wayPointIndex.length; i++) {
            wayPointIndex[i] = i + 1;
        }
        naviPath = new AMapNaviPath(wayPointIndex);
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onCalculateRouteSuccess(new int[]{0});
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult());
            }
        });
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    public void startNavi(int type) {
        handler.removeCallbacks(report);
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onStartNavi(type);
            }
        });
        handler.post(report);
    }

    public void stopNavi() {
        handler.removeCallbacks(report);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        instance = null;
    }

    private void report() {
        NaviLatLng here = currentPosition();
        float distance = AMapUtils.calculateLineDistance(new LatLng(here.getLatitude(), here.getLongitude()),
                new LatLng(end.getLatitude(), end.getLongitude()));
        NaviInfo info = new NaviInfo(Math.round(distance), (int) Math.round(distance / DRIVING_SPEED));
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            listener.onNaviInfoUpdate(info);
        }
        handler.postDelayed(report, REPORT_INTERVAL);
    }

    private NaviLatLng currentPosition() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last != null) {
                return new NaviLatLng(last.getLatitude(), last.getLongitude());
            }
        }
        return start;
    }
}
