/*
 * Parses a poster template's JSON into one config object and an ordered list of view objects. The
 * JSON text of each part is handed to PosterConfigEntity.fromJson or PosterViewEntity.fromJson,
 * and isSelected is a flag set only by callers.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosterAnalysisEntity implements BaseEntity, Serializable{

    private static final long serialVersionUID = -225604397748366223L;

    private PosterConfigEntity config;
    private List<PosterViewEntity> views;

    private boolean isSelected;

    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject jsonObject = new JSONObject(json);
        // A config object is created even when the key is absent; optString then gives an empty
        // string, which its fromJson ignores.
        config = new PosterConfigEntity();
        config.fromJson(jsonObject.optString("config"));

        JSONArray array = jsonObject.optJSONArray("views");
        // views is replaced by a new list on every parse, and the list is left empty when views is
        // missing or not an array.
        views = new ArrayList<>();
        if (array != null) {
            for (int i=0; i<array.length(); i++) {
                PosterViewEntity posterViewEntity = new PosterViewEntity();
                posterViewEntity.fromJson(array.optString(i));
                views.add(posterViewEntity);
            }
        }

    }

    public PosterConfigEntity getConfig() {
        return config;
    }

    public List<PosterViewEntity> getViews() {
        return views;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setConfig(PosterConfigEntity config) {
        this.config = config;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setViews(List<PosterViewEntity> views) {
        this.views = views;
    }
}
