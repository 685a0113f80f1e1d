/*
 * Holds the header block of a server reply, a title, several URL strings and a script string, each
 * read from a JSON object with missing keys giving empty strings.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Header implements BaseEntity {
    public String title;
    public String url;
    public String trade_url;
    public String match_url;
    public String trade_js;

    @Override
    public void fromJson(String json) throws JSONException {
        // An empty or null string leaves every field null instead of throwing. That lets
        // HttpResponse pass in an absent header block, which optString turns into "".
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject jsonObject = new JSONObject(json);
        title = jsonObject.optString("title");
        url = jsonObject.optString("url");
        trade_url = jsonObject.optString("trade_url");
        match_url = jsonObject.optString("match_url");
        trade_js = jsonObject.optString("trade_js");
    }
}
