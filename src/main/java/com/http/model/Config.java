/*
 * A process-wide static store of device and session strings, each starting as an empty string
 * instead of null. The fields are public and mutable, so a value assigned anywhere is seen by
 * every getter. Only bd_vid and imei have setters; the other fields are assigned directly.
 */
package com.http.model;

/**
 * 配置使用项
 *
 */

public class Config {
    public static String bd_vid = "";
    public static String imei = "";
    public static String access_token = "";
    public static String channel = "";
    public static String device = "";
    public static String systemVersion = "";
    public static String versionName = "";

    public static String getAccessToken() {
        return access_token;
    }

    public static String getBd_vid() {
        return bd_vid;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getDevice() {
        return device;
    }

    public static String getImei() {
        return imei;
    }

    public static String getSystemVersion() {
        return systemVersion;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static void setBd_vid(String bd_vid) {
        Config.bd_vid = bd_vid;
    }

    public static void setImei(String imei) {
        Config.imei = imei;
    }
}
