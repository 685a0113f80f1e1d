/*
 * Turns a raw JSON response string into one of three outcomes: onError for an empty string or
 * unparsable JSON, onSuccess when the parsed code equals CODE_OK, and onFail for any other code.
 * Subclasses implement the three hooks; VolleyRequests calls handleJson with each response body
 * and calls onError directly on network errors.
 */
package com.quadalin.wannengcamera.network;

import android.os.Bundle;
import android.text.TextUtils;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.pingtuwang.entity.HttpResponse;

import org.json.JSONException;

public abstract class JsonCallback {

    protected static final int CODE_OK = 1;
    protected static final int CODE_LOGIN_REQUIRED = 3004;
    private static final int CODE_ERROR = 5;

    private boolean showToast;

    public JsonCallback() {
        this(false);
    }

    public void handleJson(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            HttpResponse response = new HttpResponse();
            try {
                response.fromJson(jsonString);
                String login_tips_box = response.login_tips_box;
                // A non-empty login_tips_box triggers a broadcast carrying it under "html5" before
                // the code is checked, so it fires for both success and failure responses.
                if (!TextUtils.isEmpty(login_tips_box)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("html5", login_tips_box);
                    MyApplication.sendBroadcastWithExtras("action_show_web_dialog", bundle);
                }
                // Only code 1 counts as success; e.g. 3004 or 5 go to onFail.
                if (response.code == CODE_OK) {
                    onSuccess(response);
                }else{
                    onFail(response);
                }


            } catch (JSONException e) {
                e.printStackTrace();
                onError();
            }
        } else {

            onError();
        }
    }

    public abstract void onError();

    public abstract void onFail(HttpResponse response);

    public abstract void onSuccess(HttpResponse response);



    public JsonCallback(boolean isShow) {
        showToast = isShow;
    }


}
