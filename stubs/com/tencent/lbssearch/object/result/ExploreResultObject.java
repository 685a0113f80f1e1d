// Stand-in for Tencent's com.tencent.lbssearch.object.result.ExploreResultObject (nearby places).
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ExploreResultObject extends BaseObject {
    public int count;
    public List<SearchResultData> data = new ArrayList<>();

    public static class SearchResultData extends SearchResultObject.SearchResultData { }

    public ExploreResultObject(JSONObject json) {
        this.json = json;
        JSONArray pois = json.optJSONArray("pois");
        for (int i = 0; pois != null && i < pois.length(); i++) {
            data.add(SearchResultObject.fill(new SearchResultData(), pois.optJSONObject(i)));
        }
        count = json.optInt("count", data.size());
    }
}
