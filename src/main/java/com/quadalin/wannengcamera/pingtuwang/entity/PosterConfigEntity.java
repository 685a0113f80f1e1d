/*
 * Holds a poster template's canvas settings parsed from JSON, plus a contentBitmap that fromJson
 * never fills and that is set only through setContentBitmap.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模板的config属性
 */
public class PosterConfigEntity implements BaseEntity, Serializable{

    /**
     * Changing this value stops previously serialized instances from being read back.
     */
    private static final long serialVersionUID = 6164988269285271862L;
    private String comment;
    private String content;
    private int height;
    private int width;

    private String png;
    private String type;

    /**
     * A bitmap kept with the parsed fields; it is not read from or written to JSON.
     */
    private Bitmap contentBitmap;

    @Override
    public void fromJson(String json) throws JSONException {
        // Empty or null input returns early, keeping whatever values the fields already hold.
        if (TextUtils.isEmpty(json)) return;
        JSONObject jsonObject = new JSONObject(json);
        // Missing string keys read as empty strings, not null, and a missing width or height reads
        // as 0.
        comment = jsonObject.optString("comment");
        content = jsonObject.optString("content");
        height = jsonObject.optInt("height");
        width = jsonObject.optInt("width");
        png = jsonObject.optString("png");
        type = jsonObject.optString("type");
    }

    public String getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public Bitmap getContentBitmap() {
        return contentBitmap;
    }

    public int getHeight() {
        return height;
    }

    public String getPng() {
        return png;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Replaces only the bitmap; content and png are left as they are.
     */
    public void setContentBitmap(Bitmap contentBitmap) {
        this.contentBitmap = contentBitmap;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPng(String png) {
        this.png = png;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
