/*
 * Contract for entities that fill their own public fields by parsing a JSON string.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import org.json.JSONException;

public interface BaseEntity {
    void fromJson(String json) throws JSONException;
}
