// Stand-in for Amap's search SDK (Amap's server answers the searches), written from this app's calls.
// The points of interest are those of pois.json beside this file, read from the class path.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Searches the points of interest whose title or address contains the keyword (an empty keyword
 * matches all), within the bound's radius nearest first, and answers one page of them to the
 * listener on the main thread with result code AMapException.CODE_AMAP_SUCCESS.
 */
public class PoiSearch {

    /** What to search for, and which page of the results (the first page is 1). */
    public static class Query {

        private final String keyword;
        private int pageSize = 20;
        private int pageNum = 1;

        /** The type and city make no difference to this data. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around a centre, radius in metres. */
    public static class SearchBound {

        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(new PoiResult(query, search()), AMapException.CODE_AMAP_SUCCESS));
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem poi : load()) {
            if (query.keyword.isEmpty() || poi.getTitle().contains(query.keyword)
                    || poi.getSnippet().contains(query.keyword)) {
                found.add(poi);
            }
        }
        if (bound != null) {
            found.removeIf(poi -> distance(poi) > bound.radius);
            found.sort(Comparator.comparingDouble(this::distance));
        }
        int from = Math.min((query.pageNum - 1) * query.pageSize, found.size());
        int to = Math.min(from + query.pageSize, found.size());
        return new ArrayList<>(found.subList(from, to));
    }

    private float distance(PoiItem poi) {
        return AMapUtils.calculateLineDistance(
                new LatLng(bound.center.getLatitude(), bound.center.getLongitude()),
                new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()));
    }

    private static List<PoiItem> load() {
        try (InputStream in = PoiSearch.class.getResourceAsStream("pois.json")) {
            String text = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines()
                    .collect(Collectors.joining("\n"));
            JSONArray array = new JSONArray(text);
            List<PoiItem> pois = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject poi = array.getJSONObject(i);
                pois.add(new PoiItem(poi.getString("title"), poi.getString("snippet"),
                        new LatLonPoint(poi.getDouble("lat"), poi.getDouble("lng"))));
            }
            return pois;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("pois.json", e);
        }
    }
}
