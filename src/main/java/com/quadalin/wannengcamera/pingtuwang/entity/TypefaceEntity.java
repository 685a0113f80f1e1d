/*
 * Fills a font entry from a JSON object string, mapping keys onto differently named fields: name
 * to title, img to image_url, name_full to file_url, vip to is_vip. Empty input returns early; a
 * missing key gives an empty string or 0.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼图网字体
 */

public class TypefaceEntity implements BaseEntity {

    public String title, image_url, file_url;
    public int is_vip, isPath, isSelection;

    @Override
    public void fromJson(String str) throws JSONException {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        JSONObject json = new JSONObject(str);

        title = json.optString("name");
        image_url = json.optString("img");
        file_url = json.optString("name_full");
        isPath = json.optInt("isPath");
        is_vip = json.optInt("vip");
        isSelection = json.optInt("isSelection");
    }
}
