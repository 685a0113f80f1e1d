/*
 * Parses a server reply's status fields and assorted display strings from JSON using opt getters,
 * so missing keys give false, 0 or empty strings rather than exceptions.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Status implements BaseEntity {


    public boolean succeed;
    /**
     * Boxed Integer: null before any parse, and never null after a non-empty parse, because optInt
     * supplies 0 for a missing key.
     */
    public Integer errorCode;
    public String errorDesc;
    public String img;
    public String verify_token;
    public String item_title;
    public String is_show_voice;
    public String show_guide_img;
    public String recommend_goods;
    public String recommend_title;
    public String recommend_jc_title;
    public String recommend_jc_goapp;
    public int copy;
    public String goJDjcUrl;

    @Override
    public void fromJson(String json) throws JSONException {
        // Empty or null input leaves every field untouched, so succeed stays false and errorCode
        // stays null on a new object.
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = new JSONObject(json);
            // Reads the value as a string, so a JSON 1 or "1" gives true, while true reads as
            // "true" and gives false.
            succeed = "1".equalsIgnoreCase(jsonObject.optString("succeed"));
            errorCode = jsonObject.optInt("errorCode");
            errorDesc = jsonObject.optString("errorDesc");
            is_show_voice = jsonObject.optString("is_show_voice");
            img = jsonObject.optString("img");
            verify_token = jsonObject.optString("verify_token");
            item_title = jsonObject.optString("item_title");
            show_guide_img = jsonObject.optString("show_guide_img");
            copy = jsonObject.optInt("copy");
            goJDjcUrl = jsonObject.optString("goJDjcUrl");
            recommend_title = jsonObject.optString("recommend_title");
            recommend_goods = jsonObject.optString("recommend_goods");
            recommend_jc_title = jsonObject.optString("recommend_jc_title");
            recommend_jc_goapp = jsonObject.optString("recommend_jc_goapp");

        }
    }
}
