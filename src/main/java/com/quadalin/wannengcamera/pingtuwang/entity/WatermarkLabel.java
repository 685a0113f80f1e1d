/*
 * Models one watermark label, with its kind, text, color, font size and text-box offsets, and
 * converts it to and from a JSON object string. Both directions use the same key names, so toJson
 * output can be fed back into fromJson. Missing numeric keys read as 0 and missing strings as
 * empty.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼图网水印属性标签
 */

public class WatermarkLabel implements Serializable {

    //拼图网
    public int fontSize;//字号
    public int textfx, textfy;//文本框 x y 左上角坐标,相对于模板宽,高的偏移
    public int textfh, textfw;//文本框 宽 高 偏移比例

    //拼图网 和 万能水印相机
    public int ticon;//图标类型 0：文本，1：图片，2：二维码
    public String text;//文本
    public String tcolor;//颜色

    public WatermarkLabel() {

    }

    public void fromJson(String str) throws JSONException {
        // Unlike the BaseEntity classes there is no empty-string check, so empty input reaches the
        // JSONObject constructor and throws.
        JSONObject json = new JSONObject(str);

        ticon = json.optInt("ticon");
        text = json.optString("text");
        tcolor = json.optString("tcolor");

        //拼图网
        fontSize = json.optInt("fontSize");
        textfx = json.optInt("textfx");
        textfy = json.optInt("textfy");
        textfw = json.optInt("textfw");
        textfh = json.optInt("textfh");
    }

    public String toJson() {
        String json = null;

        try {
            JSONObject object = new JSONObject();

            object.put("ticon", ticon);
            // Android's JSONObject.put removes the key when the value is null, so a null text or
            // tcolor is left out and reads back as an empty string.
            object.put("text", text);
            object.put("tcolor", tcolor);

            //拼图网
            object.put("fontSize", fontSize);
            object.put("textfx", textfx);
            object.put("textfy", textfy);
            object.put("textfw", textfw);
            object.put("textfh", textfh);

            json = object.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Null comes back when building the object throws.
        return json;
    }
}
