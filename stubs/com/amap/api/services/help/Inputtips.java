// Stand-in for AMap's com.amap.api.services.help.Inputtips: tips are answered by the app's server
// stand-in (GET map/tips, see ServiceSettings) instead of AMap's servers.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener { void onGetInputtips(List<Tip> tips, int rCode); }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) { this.query = query; }

    public void setInputtipsListener(InputtipsListener listener) { this.listener = listener; }

    public void requestInputtipsAsyn() {
        ServiceSettings.getAsync("tips", json -> {
            if (listener == null) return;
            ArrayList<Tip> tips = new ArrayList<>();
            JSONArray arr = json == null ? null : json.optJSONArray("tips");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                Tip tip = new Tip();
                tip.setID(o.optString("id"));
                tip.setName(o.optString("name"));
                tip.setDistrict(o.optString("district"));
                tip.setAdcode(o.optString("adcode"));
                tip.setAddress(o.optString("address"));
                if (o.has("lat")) tip.setPostion(new LatLonPoint(o.optDouble("lat"), o.optDouble("lng")));
                tips.add(tip);
            }
            listener.onGetInputtips(tips, json == null ? 1806 : 1000);
        }, "keyword", query.getKeyword(), "city", query.getCity(), "citylimit", query.getCityLimit() ? "true" : null);
    }
}
