// Stand-in for Tencent's com.tencent.lbssearch.TencentSearch: reverse geocoding, nearby and keyword
// searches are answered by the app's server stand-in (GET map/regeo and map/poi, see
// com.amap.api.services.core.ServiceSettings) instead of Tencent's servers.
package com.tencent.lbssearch;

import android.content.Context;

import com.amap.api.services.core.ServiceSettings;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.ExploreParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.ExploreResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentSearch {
    public TencentSearch(Context context) { }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        // The app server's flat fields are repacked into the nested status and result shape of
        // Tencent's reply; onSuccess always gets 200 and every failure gets -1, not an HTTP
        // status.
        ServiceSettings.getAsync("regeo", json -> {
            if (json == null) {
                listener.onFailure(-1, "network error", null);
                return;
            }
            try {
                JSONObject adInfo = new JSONObject().put("nation", json.optString("nation")).put("province", json.optString("province"))
                        .put("city", json.optString("city")).put("district", json.optString("district")).put("adcode", json.optString("adcode"));
                JSONObject result = new JSONObject().put("address", json.optString("address")).put("ad_info", adInfo)
                        .put("location", new JSONObject().put("lat", param.location.latitude).put("lng", param.location.longitude));
                if (param.getPoi && json.has("pois")) result.put("pois", json.get("pois"));
                listener.onSuccess(200, new Geo2AddressResultObject(new JSONObject().put("status", 0).put("result", result)));
            } catch (JSONException e) {
                listener.onFailure(-1, e.getMessage(), e);
            }
        }, "lat", param.location.latitude, "lng", param.location.longitude,
                "radius", param.getPoi ? param.poiOptions.radius : null);
    }

    public void explore(ExploreParam param, HttpResponseListener<ExploreResultObject> listener) {
        ServiceSettings.getAsync("poi", json -> {
            if (json == null) listener.onFailure(-1, "network error", null);
            else listener.onSuccess(200, new ExploreResultObject(json));
        }, "lat", param.nearby.center.latitude, "lng", param.nearby.center.longitude, "radius", param.nearby.radius,
                "page", param.pageIndex, "size", param.pageSize);
    }

    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        ServiceSettings.getAsync("poi", json -> {
            if (json == null) listener.onFailure(-1, "network error", null);
            else listener.onSuccess(200, new SearchResultObject(json));
        }, "keyword", param.keyword, "city", param.region == null || "中国".equals(param.region.city) ? null : param.region.city,
                "page", param.pageIndex, "size", param.pageSize);
    }
}
