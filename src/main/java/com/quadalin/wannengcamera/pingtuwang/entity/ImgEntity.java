/*
 * Reads one image record from a JSON object: numeric id, image URL, integer selection flag and
 * name. There is no empty check, so an empty string throws JSONException. Missing keys give 0 or
 * empty strings.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ImgEntity  implements BaseEntity{
    public int id ;
    public String image_url;
    public int isSelection;
    public String name;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        id = jsonObject.optInt("id");
        image_url = jsonObject.optString("image_url");
        isSelection = jsonObject.optInt("isSelection");
        name = jsonObject.optString("name");
    }
}
