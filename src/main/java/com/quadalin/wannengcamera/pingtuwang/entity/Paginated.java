/*
 * Holds paging values parsed from a JSON reply; an empty or null string leaves every field
 * unchanged.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Paginated implements BaseEntity{

    public int count,more,total,is_show_trade_button;
    public long stamp;
    @Override
    public void fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return;
        JSONObject jsonObject=new JSONObject(json);
        // The field names differ from the keys: count reads nowPage and total reads totalPage, and
        // missing keys give 0.
        count=jsonObject.optInt("nowPage");
        more=jsonObject.optInt("more");
        total=jsonObject.optInt("totalPage");
        stamp=jsonObject.optLong("stamp");
        is_show_trade_button = jsonObject.optInt("is_show_trade_button");
    }
}
