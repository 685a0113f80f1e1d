// Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch: keyword and nearby searches are
// answered by the app's server stand-in (GET map/poi, see ServiceSettings) instead of AMap's servers.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.core.SuggestionCity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;
        private boolean distanceSort = true;
        private boolean cityLimit;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public Query(String query, String category) { this(query, category, ""); }

        public String getQueryString() { return query; }

        public String getCategory() { return category; }

        public String getCity() { return city; }

        public void setPageNum(int pageNum) { this.pageNum = pageNum; }

        public int getPageNum() { return pageNum; }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        public int getPageSize() { return pageSize; }

        public void setDistanceSort(boolean sort) { this.distanceSort = sort; }

        public boolean isDistanceSort() { return distanceSort; }

        public void setCityLimit(boolean limit) { this.cityLimit = limit; }

        public boolean getCityLimit() { return cityLimit; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public SearchBound(LatLonPoint center, int radiusInMeters) { this(center, radiusInMeters, true); }

        public LatLonPoint getCenter() { return center; }

        public int getRange() { return radius; }

        public boolean isDistanceSort() { return distanceSort; }
    }

    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_NETWORK_ERROR = 1806;

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setQuery(Query query) { this.query = query; }

    public void setBound(SearchBound bound) { this.bound = bound; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    /**
     * The request never sends the query's city limit or its distance-sort setting, nor the sort
     * flag of the bound, so the server gets neither a city restriction nor a sort order, whereas
     * AMap's search applies both.
     */
    public void searchPOIAsyn() {
        Query q = query;
        ServiceSettings.getAsync("poi", json -> {
            if (listener == null) return;
            if (json == null) {
                listener.onPoiSearched(new PoiResult(q, new ArrayList<>(), new ArrayList<>(), 0), CODE_NETWORK_ERROR);
                return;
            }
            ArrayList<PoiItem> pois = new ArrayList<>();
            JSONArray arr = json.optJSONArray("pois");
            for (int i = 0; arr != null && i < arr.length(); i++) pois.add(PoiItem.fromJson(arr.optJSONObject(i)));
            ArrayList<SuggestionCity> cities = new ArrayList<>();
            JSONArray cs = json.optJSONArray("cities");
            for (int i = 0; cs != null && i < cs.length(); i++) {
                JSONObject c = cs.optJSONObject(i);
                cities.add(new SuggestionCity(c.optString("name"), c.optString("citycode"), c.optString("adcode"), c.optInt("count")));
            }
            int count = json.optInt("count", pois.size());
            listener.onPoiSearched(new PoiResult(q, pois, cities, (count + q.getPageSize() - 1) / Math.max(1, q.getPageSize())), CODE_SUCCESS);
        }, "keyword", q.getQueryString(), "types", q.getCategory(), "city", q.getCity(),
                "lat", bound == null ? null : bound.getCenter().getLatitude(),
                "lng", bound == null ? null : bound.getCenter().getLongitude(),
                "radius", bound == null ? null : bound.getRange(),
                "page", q.getPageNum(), "size", q.getPageSize());
    }
}
