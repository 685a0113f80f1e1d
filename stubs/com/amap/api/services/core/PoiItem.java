// Stand-in for AMap's com.amap.api.services.core.PoiItem: one place as answered by the search stand-in.
package com.amap.api.services.core;

import org.json.JSONObject;

public class PoiItem {
    private final String poiId;
    private final String title;
    private final String snippet;
    private final LatLonPoint point;
    private String provinceName = "";
    private String cityName = "";
    private String adName = "";
    private String adCode = "";
    private String tel = "";
    private int distance = -1;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.poiId = id;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    /**
     * Only this stub has fromJson; a missing string key gives "", a missing lat or lng gives NaN,
     * and a missing distance gives -1.
     */
    public static PoiItem fromJson(JSONObject o) {
        PoiItem p = new PoiItem(o.optString("id"), new LatLonPoint(o.optDouble("lat"), o.optDouble("lng")),
                o.optString("title"), o.optString("address"));
        p.provinceName = o.optString("province");
        p.cityName = o.optString("city");
        p.adName = o.optString("district");
        p.adCode = o.optString("adcode");
        p.tel = o.optString("tel");
        p.distance = o.optInt("distance", -1);
        return p;
    }

    public String getPoiId() { return poiId; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public LatLonPoint getLatLonPoint() { return point; }

    public String getProvinceName() { return provinceName; }

    public String getCityName() { return cityName; }

    public String getAdName() { return adName; }

    public String getAdCode() { return adCode; }

    public String getTel() { return tel; }

    /** Metres from the search centre, -1 without one. */
    public int getDistance() { return distance; }

    public void setDistance(int distance) { this.distance = distance; }

    @Override public String toString() { return title; }
}
