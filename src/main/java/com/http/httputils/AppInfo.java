/*
 * Holds the app's channel, version, device, access token and device id in static fields that init
 * and reportAppInfo fill and the getters read. The device id is stored whether or not the privacy
 * agreement was accepted, but getDeviceId and isDeviceEnabled hand it out only after
 * setPrivacyAgreed(true).
 */
package com.http.httputils;

import network.api.UserApi;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app tells the server about itself: channel, version, device and the access token the
 * server handed out. The device id is only given out after the privacy agreement.
 */
public final class AppInfo {
    public static String adStatisticsId = "";
    public static String refreshServerAction = "";

    /**
     * False until setPrivacyAgreed(true), so getDeviceId returns "" and isDeviceEnabled returns
     * false until then.
     */
    private static boolean privacyAgreed;
    private static String channel = "";
    private static String versionName = "";
    private static String device = "";
    private static String accessToken = "";
    private static String deviceId = "";

    private AppInfo() {
    }

    public static void init(String channel, String versionName, String device) {
        AppInfo.channel = channel;
        AppInfo.versionName = versionName;
        AppInfo.device = device;
    }

    public static void setPrivacyAgreed(boolean agreed) {
        privacyAgreed = agreed;
    }

    /** Keeps the token and device id and reports the install to the server. */
    public static void reportAppInfo(String accessToken, String deviceId, String version, String channelName,
                                     String osVersion, String channelId, String bdVid) {
        // The token and device id are kept before the report is posted, so the getters return them
        // whatever the server answers.
        AppInfo.accessToken = accessToken;
        AppInfo.deviceId = deviceId;
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", deviceId);
        params.put("version", version);
        params.put("channel", channelName);
        params.put("os_version", osVersion);
        params.put("channel_id", channelId);
        params.put("bd_vid", bdVid);
        UserApi.getInstance().post("report", params, null);
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static String getDevice() {
        return device;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getLocalVersionName() {
        return versionName;
    }

    /**
     * Returns the same versionName as getLocalVersionName and versionName().
     */
    public static String getVersion() {
        return versionName;
    }

    public static String versionName() {
        return versionName;
    }

    /**
     * Needs both conditions: before reportAppInfo the id is "", so this stays false even after the
     * agreement.
     */
    public static boolean isDeviceEnabled() {
        return privacyAgreed && !deviceId.isEmpty();
    }

    public static String getDeviceId() {
        return privacyAgreed ? deviceId : "";
    }
}
