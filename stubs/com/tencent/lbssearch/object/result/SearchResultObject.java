// Stand-in for Tencent's com.tencent.lbssearch.object.result.SearchResultObject.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SearchResultObject extends BaseObject {
    public int count;
    public List<SearchResultData> data = new ArrayList<>();

    public static class AdInfo {
        public String adcode = "";
        public String province = "";
        public String city = "";
        public String district = "";
    }

    public static class SearchResultData {
        public String id = "";
        public String title = "";
        public String address = "";
        public String tel = "";
        public String category = "";
        public LatLng latLng;
        public float distance;
        public AdInfo ad_info = new AdInfo();
    }

    public SearchResultObject() { }

    /** Builds from the server stand-in's answer {"count":n,"pois":[{id,title,address,lat,lng,...}]}. */
    public SearchResultObject(JSONObject json) {
        this.json = json;
        JSONArray pois = json.optJSONArray("pois");
        for (int i = 0; pois != null && i < pois.length(); i++) data.add(fill(new SearchResultData(), pois.optJSONObject(i)));
        count = json.optInt("count", data.size());
    }

    static <T extends SearchResultData> T fill(T d, JSONObject o) {
        d.id = o.optString("id");
        d.title = o.optString("title");
        d.address = o.optString("address");
        d.tel = o.optString("tel");
        d.category = o.optString("category");
        // Coordinates come from flat lat and lng keys, where Tencent's place search nests them in
        // a location object; a missing key leaves NaN, the optDouble default.
        d.latLng = new LatLng(o.optDouble("lat"), o.optDouble("lng"));
        d.distance = (float) o.optDouble("distance", 0);
        d.ad_info.adcode = o.optString("adcode");
        d.ad_info.province = o.optString("province");
        d.ad_info.city = o.optString("city");
        d.ad_info.district = o.optString("district");
        return d;
    }
}
