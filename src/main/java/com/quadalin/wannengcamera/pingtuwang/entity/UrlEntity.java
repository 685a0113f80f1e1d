/*
 * Keeps only the image_url value of a JSON object string; empty input leaves it unchanged, and a
 * missing key gives an empty string.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlEntity implements BaseEntity {

    public String image_url;

    @Override
    public void fromJson(String str) throws JSONException {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        JSONObject json = new JSONObject(str);

        image_url = json.optString("image_url");
    }
}
