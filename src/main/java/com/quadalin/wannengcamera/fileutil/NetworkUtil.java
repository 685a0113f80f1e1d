package com.quadalin.wannengcamera.fileutil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.quadalin.wannengcamera.MyApplication;

import java.util.Locale;

/**
 * Device and app facts sent with each request, read from the application context.
 */
public class NetworkUtil {

    private static Context context() {
        return MyApplication.getInstance();
    }

    public static long getAppVersionCode() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device id, or "" where the app may not read it (no phone permission, Android 10 on). */
    public static String getImei() {
        try {
            TelephonyManager telephony = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String id = telephony == null ? null : telephony.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** A meta-data value of the application's manifest entry, or "" when it is not there. */
    public static String getMetaDataString(String key) {
        try {
            ApplicationInfo info = context().getPackageManager().getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The Wi-Fi address as a.b.c.d ("0.0.0.0" when not on Wi-Fi). */
    public static String getWifiIpAddress() {
        WifiManager wifi = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
    }
}
