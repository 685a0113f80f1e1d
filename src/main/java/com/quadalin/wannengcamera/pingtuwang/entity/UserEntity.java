/*
 * Holds the user profile parsed from a JSON object string, plus static helpers that read the
 * application's current user instance. Login state rests only on uid: a non-empty uid, which
 * fromJson takes from the id key, means logged in.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.text.TextUtils;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼图网用户实体类
 */

public class UserEntity implements BaseEntity {

    public String uid;//用户id
    public String nickname;//用户昵称
    public String mobile;//用户手机号
    public int score;//用户积分
    public String vip_et;//vip到期日期
    public int vip;//用户vip状态：0、非VIP 1、VIP
    public String avatar;//用户头像
    public String token;//用户token
    public String firstlogin;//第一次登录：1：是第一次登录
    public String tjr;//用户推荐人id，0表示没有推荐人

    /**
     * The app name is the nickname until fromJson runs.
     */
    public UserEntity() {
        nickname = MyApplication.appContext2.getString(R.string.app_name);
    }

    /**
     * 当前登录用户
     */
    public static UserEntity getCurUser() {
        return MyApplication.getInstance().getUserEntity();
    }

    /**
     * 当前用户是否登录
     */
    public static boolean isLogin() {
        // Delegates to the instance kept by MyApplication, so the answer changes whenever that
        // stored user changes.
        return getCurUser().islogin();
    }

    private boolean islogin() {
        return !TextUtils.isEmpty(uid);
    }

    @Override
    public void fromJson(String str) throws JSONException {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        JSONObject json = new JSONObject(str);

        // A response without id leaves uid empty, so isLogin then reports false.
        uid = json.optString("id");
        // optString replaces the app-name default with an empty string when the nickname key is
        // absent.
        nickname = json.optString("nickname");
        avatar = json.optString("avatar");
        score = json.optInt("score");
        vip = json.optInt("vip");
        vip_et = json.optString("vip_et");
        token = json.optString("token");
        firstlogin = json.optString("firstlogin");
        tjr = json.optString("tjr");
        mobile = json.optString("mobile");


    }
}
