package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Background images of the jigsaw: the JSON array the server returns, one ImgEntity an element.
 */
public class BgImgEntity implements BaseEntity {
    public ArrayList<ImgEntity> dataList = new ArrayList<>();

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            ImgEntity img = new ImgEntity();
            img.fromJson(array.optString(i));
            dataList.add(img);
        }
    }
}
