/*
 * Represents a watermark template with its ids, VIP status, image URLs, size strings, local path
 * and a list of labels, converting to and from a JSON object string. Parsing hands each entry of
 * the label array to WatermarkLabel.fromJson; serializing writes each label's toJson result back
 * under the same label key. Because WatermarkLabel is also Serializable, a whole template with its
 * labels can pass through Java serialization.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼图网水印模板
 */

public class WatermarkTemplateEntity implements Serializable {

    public String id, cid, cid2, thumbimgeurl, native_path;//模板id, 一级分类id, 二级种类id ,图片所在服务器上的路径, 下载到本地的路径
    public String bgimageurl;//背景图url
    public int status;//vip状态 1:vip
    /**
     * Created empty in the constructor and only appended to by fromJson, so parsing into an
     * instance that already holds labels adds to them.
     */
    public ArrayList<WatermarkLabel> labels;//属性

    /**
     * Kept as strings, so a numeric value in the JSON arrives as its text form, for example 750
     * becomes "750".
     */
    public String templatewidth, templateheight;//拼图网

    public WatermarkTemplateEntity() {
        labels = new ArrayList<>();
    }

    public void fromJson(String str) throws JSONException {
        JSONObject json = new JSONObject(str);

        id = json.optString("id");
        cid = json.optString("cid");
        cid2 = json.optString("cid2");
        status = json.optInt("status");
        thumbimgeurl = json.optString("thumbimgeurl");
        bgimageurl = json.optString("bgimageurl");
        //拼图网
        templatewidth = json.optString("templatewidth");
        templateheight = json.optString("templateheight");
        native_path = json.optString("native_path");

        JSONArray jsonArray = json.optJSONArray("label");


        if (jsonArray != null) {
            WatermarkLabel label;
            for (int i = 0; i < jsonArray.length(); i++) {
                label = new WatermarkLabel();
                // optString returns a nested object as its JSON text and a string element as it
                // is, so both plain objects and the string-encoded labels written by toJson parse
                // here.
                label.fromJson(jsonArray.optString(i));
                labels.add(label);
            }
        }
    }

    public String toJson() {
        String json = null;

        try {
            JSONObject object = new JSONObject();

            object.put("id", id);
            object.put("cid", cid);
            object.put("cid2", cid2);
            object.put("status", status);
            object.put("thumbimgeurl", thumbimgeurl);
            object.put("bgimageurl", bgimageurl);

            //拼图网
            object.put("templatewidth", templatewidth);
            object.put("templateheight", templateheight);
            object.put("native_path", native_path);

            JSONArray array = new JSONArray();
            for (int i = 0; i < labels.size(); i++) {
                // Each label goes in as a JSON string, not a nested object, so the label array
                // holds quoted strings; fromJson accepts that form.
                array.put(labels.get(i).toJson());
            }
            object.put("label", array);

            json = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
