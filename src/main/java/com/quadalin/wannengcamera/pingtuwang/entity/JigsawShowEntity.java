/*
 * Describes one jigsaw cell as read from JSON. It holds start and size values as doubles, corner
 * rounding, per-side boolean flags, margin, podding and per-side indents. It also holds, for each
 * side, a list of positions and a matching IsSame list. fromJson copies scalar values straight
 * from their keys and appends the integers of each array that is present to the matching list.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JigsawShowEntity  implements BaseEntity{
    public double startXRatio;
    public double startYRatio;
    public double widthRatio;
    public double heightRatio;
    public double filletRatio;
    public int fillet;
    /**
     * These true defaults hold only until fromJson parses a non-empty string. optBoolean returns
     * false for a missing key, so a JSON object without "leftMorP" turns leftMorP false.
     */
    public boolean leftMorP = true;
    public boolean reghtMorP = true;
    public boolean topMorP = true ;
    public boolean bottomMorP = true;

    public int margin = 0;
    public int podding = 0;
    public int indentLeft = 0;
    public int indentTop = 0;
    public int indentRight = 0;
    public int indentBottom = 0;

    /**
     * The lists start empty and fromJson only appends to them. Parsing two strings into one object
     * therefore concatenates their arrays, e.g. [1,2] then [3] gives [1,2,3].
     */
    public ArrayList<Integer> leftPosition = new ArrayList<>();
    public ArrayList<Integer> leftIsSame = new ArrayList<>();

    public ArrayList<Integer> topPosition = new ArrayList<>();
    public ArrayList<Integer> topIsSame = new ArrayList<>();

    public ArrayList<Integer> rightPosition = new ArrayList<>();
    public ArrayList<Integer> rightIsSame = new ArrayList<>();

    public ArrayList<Integer> bottomPosition = new ArrayList<>();
    public ArrayList<Integer> bottomIsSame = new ArrayList<>();

    @Override
    public void fromJson(String json) throws JSONException {
        // An empty string returns before any field is touched, so every declared default,
        // including the true side flags, is kept.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject jsonObject = new JSONObject(json);
        // optDouble yields NaN for a missing or non-numeric key, so any of these doubles can be
        // NaN after parsing.
        startXRatio = jsonObject.optDouble("startXRatio");
        startYRatio = jsonObject.optDouble("startYRatio");
        widthRatio = jsonObject.optDouble("widthRatio");
        // heightRatio is read from the key "heighetRatio". The JSON must use that spelling, or
        // heightRatio stays NaN.
        heightRatio = jsonObject.optDouble("heighetRatio");
        filletRatio = jsonObject.optDouble("filletRatio");
        fillet = jsonObject.optInt("fillet");
        leftMorP = jsonObject.optBoolean("leftMorP");
        reghtMorP = jsonObject.optBoolean("reghtMorP");
        topMorP = jsonObject.optBoolean("topMorP");
        bottomMorP = jsonObject.optBoolean("bottomMorP");
        margin = jsonObject.optInt("margin");
        podding = jsonObject.optInt("podding");
        indentLeft = jsonObject.optInt("indentLeft");
        indentTop = jsonObject.optInt("indentTop");
        indentRight = jsonObject.optInt("indentRight");
        indentBottom = jsonObject.optInt("indentBottom");
        // optJSONArray returns null when the key is absent or not an array, and the list is then
        // left unchanged. optInt(i) turns a non-numeric element into 0.
        JSONArray leftPositions = jsonObject.optJSONArray("leftPosition");
        if (leftPositions != null) {
            for (int i = 0; i < leftPositions.length(); i++) {
                leftPosition.add(leftPositions.optInt(i));
            }
        }
        JSONArray topPositions = jsonObject.optJSONArray("topPosition");
        if (topPositions != null) {
            for (int i = 0; i <topPositions.length() ; i++) {
                topPosition.add(topPositions.optInt(i));
            }
        }
        JSONArray rightPositions = jsonObject.optJSONArray("rightPosition");
        if (rightPositions != null) {
            for (int i = 0; i <rightPositions.length() ; i++) {
                rightPosition.add(rightPositions.optInt(i));
            }
        }
        JSONArray bottomPositions = jsonObject.optJSONArray("bottomPosition");
        if (bottomPositions != null) {
            for (int i = 0; i <bottomPositions.length() ; i++) {
                bottomPosition.add(bottomPositions.optInt(i));
            }
        }
        // The left side's IsSame values come from the key "IsSame", unlike the other three sides,
        // which use "topIsSame", "rightIsSame" and "bottomIsSame".
        JSONArray IsSame = jsonObject.optJSONArray("IsSame");
        if (IsSame != null) {
            for (int i = 0; i <IsSame.length() ; i++) {
                leftIsSame.add(IsSame.optInt(i));
            }
        }
        JSONArray topIsSames = jsonObject.optJSONArray("topIsSame");
        if (topIsSames != null) {
            for (int i = 0; i <topIsSames.length() ; i++) {
                topIsSame.add(topIsSames.optInt(i));
            }
        }
        JSONArray rightIsSames = jsonObject.optJSONArray("rightIsSame");
        if (rightIsSames != null) {
            for (int i = 0; i <rightIsSames.length() ; i++) {
                rightIsSame.add(rightIsSames.optInt(i));
            }
        }
        JSONArray bottomIsSames = jsonObject.optJSONArray("bottomIsSame");
        if (bottomIsSames != null) {
            for (int i = 0; i <bottomIsSames.length() ; i++) {
                bottomIsSame.add(bottomIsSames.optInt(i));
            }
        }
    }

}
