/*
 * Describes one sticker parsed from JSON (id, name, image URL and a vip marker kept as a raw
 * string), plus a selection flag that fromJson never changes.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerEntity implements BaseEntity, Serializable {

    private String id,name,image_url; //id，名字，地址，是否vip，是否选择
    private String is_vip;
    private boolean isSelect;


    @Override
    public void fromJson(String json) throws JSONException {
        // There is no empty check here, unlike the other entities: an empty string makes the
        // JSONObject constructor throw JSONException.
        JSONObject jsonObject = new JSONObject(json);
        id = jsonObject.optString("id");
        name = jsonObject.optString("name");
        image_url = jsonObject.optString("image_url");
        // Kept as the raw string, which is empty when the key is missing; interpreting it is left
        // to callers.
        is_vip = jsonObject.optString("is_vip");
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "StickerEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", image_url='" + image_url + '\'' +
                ", is_vip='" + is_vip + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * Used before fromJson; every field starts null and isSelect starts false.
     */
    public StickerEntity() {
    }

    /**
     * Sets all five fields directly, without any JSON parsing.
     */
    public StickerEntity(String id, String name, String image_url, String is_vip, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.image_url = image_url;
        this.is_vip = is_vip;
        this.isSelect = isSelect;
    }
}
