/*
 * Holds one sticker category: id and name read from a JSON object, and a select flag that only the
 * constructor and setSelect change.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One sticker category: id, name, and whether it is the selected tab.
 */
public class StickersCategoryEntity implements BaseEntity {
    private String id;
    private String name;
    private boolean select;

    public StickersCategoryEntity() {
    }

    public StickersCategoryEntity(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    @Override
    public void fromJson(String json) throws JSONException {
        // A null or empty string leaves the fields as they were; malformed JSON throws
        // JSONException.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject jsonObject = new JSONObject(json);
        // optString yields an empty string for a missing key, so a partial object still parses;
        // select is not touched.
        id = jsonObject.optString("id");
        name = jsonObject.optString("name");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
