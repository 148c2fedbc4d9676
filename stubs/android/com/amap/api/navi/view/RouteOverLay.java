// Stand-in for Amap's navigation SDK (a renderer and a device: routes and guidance come from native
// code), written from this app's calls.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;

/**
 * The drawing of a route on a map: keeps the path, icons, width and colours it is given.
 */
public class RouteOverLay {

    private final AMap map;
    private final AMapNaviPath path;
    private Bitmap startPointBitmap;
    private Bitmap endPointBitmap;
    private float width;
    private int[] colors;
    private int[] wayPointIndex;
    private boolean addedToMap;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        startPointBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        endPointBitmap = bitmap;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void addToMap(int[] colors, int[] wayPointIndex) {
        this.colors = colors;
        this.wayPointIndex = wayPointIndex;
        addedToMap = true;
    }
}
