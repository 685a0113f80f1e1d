/*
 * Reads a colour value and an integer selection flag from a JSON object. A missing key gives 0 for
 * either field, and an empty string throws JSONException.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ColourEntity implements BaseEntity{
    public int colour;
    public int isSelection;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        colour = jsonObject.optInt("colour");
        isSelection = jsonObject.optInt("isSelection");
    }
}
