// Stand-in for AMap search (needs AMap's servers): only the members this app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Searches the POIs of the bundled file /amap/pois.json: those whose title or address contains the
 * query's keyword (any, when it is empty) and that lie within the bound's radius, nearest first,
 * one page of them. The result reaches the listener on the main thread with the code SUCCESS.
 */
public class PoiSearch {

    /** AMap's result code for a successful search. */
    private static final int SUCCESS = 1000;

    private static final double EARTH_RADIUS_M = 6371000;
    private static List<PoiItem> all;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search for. Pages are numbered from 1; 0 counts as 1. The type and city are ignored. */
    public static class Query {
        private final String keyword;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

    /** A circle: its centre and its radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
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
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(search()), SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem poi : all()) {
            if (!poi.getTitle().contains(query.keyword) && !poi.getSnippet().contains(query.keyword)) {
                continue;
            }
            if (bound == null) {
                found.add(poi);
                continue;
            }
            double metres = distance(bound.center, poi.getLatLonPoint());
            if (metres <= bound.radius) {
                found.add(new PoiItem(poi.getTitle(), poi.getSnippet(), poi.getLatLonPoint(), (int) Math.round(metres)));
            }
        }
        Collections.sort(found, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        int size = Math.max(query.getPageSize(), 0);
        int from = (Math.max(query.getPageNum(), 1) - 1) * size;
        return new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
    }

    /** Great-circle (haversine) distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }

    /** The POIs of /amap/pois.json, read once; their distance is 0. */
    private static synchronized List<PoiItem> all() {
        if (all == null) {
            List<PoiItem> pois = new ArrayList<>();
            try (InputStream in = PoiSearch.class.getResourceAsStream("/amap/pois.json")) {
                if (in == null) {
                    throw new IOException("/amap/pois.json is not on the class path");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject poi = array.getJSONObject(i);
                    pois.add(new PoiItem(poi.getString("title"), poi.getString("snippet"),
                            new LatLonPoint(poi.getDouble("lat"), poi.getDouble("lon")), 0));
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot read the POI data", e);
            }
            all = pois;
        }
        return all;
    }
}
