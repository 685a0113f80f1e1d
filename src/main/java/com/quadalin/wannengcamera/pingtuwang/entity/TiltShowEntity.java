/*
 * Parses a tilted-layout template from a JSON object string into public fields: eight corner
 * coordinates, per-side shape flags, a corner radius, spacing, per-side indents, four ratio values
 * and eight integer lists. Every value is read with an opt accessor, so a missing key never
 * throws; only malformed JSON raises JSONException. A null or empty string returns before any
 * field is touched, so the declared defaults stay in place.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 倾斜排版模板
 */

public class TiltShowEntity implements BaseEntity {

    //旋转倾斜的点的位置  -----动画
    public double leftTX0, leftBY0, leftBX0, leftTY0, rightTX0, rightTY0, rightBX0, rightBY0;

    //每个坐标点，是圆还是矩形  圆：false  矩形：true-----动画
    public boolean leftMorP = true, reghtMorP = true, topMorP = true, bottomMorP = true;

    public int fillet = 0;//圆角-----动画

    public int margin = 0, podding = 0;//间距 - 图片之间 - 内边距 --------------动画

    public int indentLeft = 0, indentTop = 0, indentRight = 0, indentBottom = 0;//缩进---------动画

    //四角，在对应边的具体的位置
    public ArrayList<Integer> leftPosition = new ArrayList<>(), topPosition = new ArrayList<>(),
            rightPosition = new ArrayList<>(), bottomPosition = new ArrayList<>();
    //对应位置，是否是一段距离
    public ArrayList<Integer> leftIsSame = new ArrayList<>(), topIsSame = new ArrayList<>(),
            rightIsSame = new ArrayList<>(), bottomIsSame = new ArrayList<>();


    /**
     * fromJson fills these with optDouble, which gives NaN rather than 0 for an absent key, so a
     * missing ratio is NaN.
     */
    public double startXRatio, startYRatio, widthRatio, heightRatio;


    @Override
    public void fromJson(String str) throws JSONException {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        JSONObject json = new JSONObject(str);

        startXRatio = json.optDouble("startXRatio");
        startYRatio = json.optDouble("startYRatio");
        widthRatio = json.optDouble("widthRatio");
        // The JSON key here is heighetRatio, not the field name, so input must use that spelling
        // for heightRatio to get a number.
        heightRatio = json.optDouble("heighetRatio");

        // As with the ratios, a coordinate whose key is absent becomes NaN.
        leftTX0 = json.optDouble("leftTX0");
        rightTX0 = json.optDouble("rightTX0");
        leftBX0 = json.optDouble("leftBX0");
        rightBX0 = json.optDouble("rightBX0");
        leftTY0 = json.optDouble("leftTY0");
        rightTY0 = json.optDouble("rightTY0");
        leftBY0 = json.optDouble("leftBY0");
        rightBY0 = json.optDouble("rightBY0");
        // optInt gives 0 for a missing or non-numeric value, matching the field defaults for
        // radius, spacing and indents.
        fillet = json.optInt("fillet");

        // optBoolean yields false for an absent key, so a flag missing from the JSON drops from
        // its true default to false, the circle shape.
        leftMorP = json.optBoolean("leftMorP");
        reghtMorP = json.optBoolean("reghtMorP");
        topMorP = json.optBoolean("topMorP");
        bottomMorP = json.optBoolean("bottomMorP");

        margin = json.optInt("margin");
        podding = json.optInt("podding");

        indentLeft = json.optInt("indentLeft");
        indentTop = json.optInt("indentTop");
        indentRight = json.optInt("indentRight");
        indentBottom = json.optInt("indentBottom");


        // The lists are only appended to and never cleared, so a second fromJson call on one
        // instance adds a second set of entries after the first; a non-integer element becomes 0.
        JSONArray jsonArray = json.optJSONArray("leftPosition");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                leftPosition.add(jsonArray.optInt(i));
            }
        }

        jsonArray = json.optJSONArray("topPosition");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                topPosition.add(jsonArray.optInt(i));
            }
        }

        jsonArray = json.optJSONArray("rightPosition");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                rightPosition.add(jsonArray.optInt(i));
            }
        }

        jsonArray = json.optJSONArray("bottomPosition");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                bottomPosition.add(jsonArray.optInt(i));
            }
        }


        // The left-side list is read from the key IsSame, without the left prefix used by the top,
        // right and bottom keys.
        jsonArray = json.optJSONArray("IsSame");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                leftIsSame.add(jsonArray.optInt(i));
            }
        }

        jsonArray = json.optJSONArray("topIsSame");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                topIsSame.add(jsonArray.optInt(i));
            }
        }

        jsonArray = json.optJSONArray("rightIsSame");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                rightIsSame.add(jsonArray.optInt(i));
            }
        }

        jsonArray = json.optJSONArray("bottomIsSame");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                bottomIsSame.add(jsonArray.optInt(i));
            }
        }
    }


}
