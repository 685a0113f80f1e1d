package com.http.httputils;

import network.api.UserApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Orders, collecting and the watermark library. userId and yhuSeed are the signed-in user's id.
 */
public class CameraApi {
    public static String userId = "";
    public static String yhuSeed = "";

    public static CameraApi newInstance() {
        return new CameraApi();
    }

    /** payType "wx" or "ali"; the server answers the order to hand to the pay SDK. */
    public void createOrder(String payId, String payType, String source, String token,
                            HttpCallbacks.HttpCallback callback, String... tags) {
        Map<String, Object> params = new HashMap<>();
        params.put("pay_id", payId);
        params.put("pay_type", payType);
        params.put("source", source);
        params.put("token", token);
        UserApi.getInstance().post("order/create", params, callback, tags);
    }

    /** state "1" collects, "2" removes. */
    public void addCollect(String token, String id, String state, String cate, HttpCallbacks.HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("state", state);
        params.put("cate", cate);
        UserApi.getInstance().post("collect/add", params, callback);
    }

    public void listAllWatermarks(Object versionFlag, HttpCallbacks.HttpCallback callback, String... tags) {
        Map<String, Object> params = new HashMap<>();
        params.put("version", versionFlag);
        UserApi.getInstance().post("watermark/all", params, callback, tags);
    }
}
