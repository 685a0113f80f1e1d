// Stand-in for the ad statistics SDK's DeviceIdUtils (analytics SDK, not available here): the Android id.
package com.cqaz.adstatistics.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtils {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
