/*
 * Parses one page of style entries: a page count kept as a string, and a "row" array whose
 * elements each become a UrlEntity appended to rowList. An empty string returns early, leaving
 * total_page null and rowList empty.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatticeMongoliaEntity implements BaseEntity{
    public String total_page;
    public ArrayList<UrlEntity> rowList = new ArrayList<>();
    public String image_url;

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject jsonObject = new JSONObject(json);
        total_page = jsonObject.optString("total_page");
        JSONArray row = jsonObject.optJSONArray("row");
        if (row != null) {
            for (int i = 0; i < row.length(); i++) {
                UrlEntity urlEntity = new UrlEntity();
                // optString(i) yields each array element's JSON text, which UrlEntity.fromJson
                // then parses into the new entity.
                urlEntity.fromJson(row.optString(i));
                rowList.add(urlEntity);
            }
        }
    }
}
