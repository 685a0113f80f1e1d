/*
 * Parses the common reply envelope: code, msg, server_time and login_tips_box are read directly.
 * data is kept as raw JSON text for the caller to parse into a concrete entity. The status,
 * paginated and header blocks are read as strings and handed to their own fromJson, so each of the
 * three objects is created for any non-empty reply, even when its key is absent.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponse implements BaseEntity{
    public int code;
    public String msg;
    public String data;
    public Status status;
    public Paginated paginated;
    public String server_time;
    public String login_tips_box;
    public Header header;

    @Override
    public void fromJson(String json) throws JSONException {

        // An empty or null reply returns at once, leaving code at 0 and all object fields null.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject jsonObject = new JSONObject(json);
        code = jsonObject.optInt("code");
        msg = jsonObject.optString("msg");
        data = jsonObject.optString("data");

        String statusStr = jsonObject.optString("status");
        status = new Status();
        status.fromJson(statusStr);

        String paginatedStr = jsonObject.optString("paginated");
        paginated = new Paginated();
        paginated.fromJson(paginatedStr);

        server_time = jsonObject.optString("server_time");
        login_tips_box = jsonObject.optString("login_tips_box");

        String headerStr = jsonObject.optString("header");
        header = new Header();
        header.fromJson(headerStr);
    }


}
