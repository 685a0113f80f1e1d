// Stand-in for AMap's com.amap.api.services.poisearch.PoiResult.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;

public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final ArrayList<SuggestionCity> cities;
    private final int pageCount;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, ArrayList<SuggestionCity> cities, int pageCount) {
        this.query = query;
        this.pois = pois;
        this.cities = cities;
        this.pageCount = pageCount;
    }

    public PoiSearch.Query getQuery() { return query; }

    public ArrayList<PoiItem> getPois() { return pois; }

    public java.util.List<SuggestionCity> getSearchSuggestionCitys() { return cities; }

    public int getPageCount() { return pageCount; }
}
