/*
 * Every message goes to Logcat under one fixed tag, and each method first checks its own public
 * switch, so callers can silence a level at any time by writing the field.
 */
package com.quadalin.wannengcamera.fileutil;

import android.util.Log;

/**
 * Log output by level, each level switched on or off; BaseApplication sets the switches.
 */
public class Logger {
    private static final String TAG = "wannengcamera";

    public static boolean verboseEnabled = true;
    public static boolean debugEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean fileEnabled = false;

    public static void init() {
        verboseEnabled = debugEnabled = infoEnabled = errorEnabled = warnEnabled = true;
        fileEnabled = false;
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        if (debugEnabled) Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        if (errorEnabled) Log.e(TAG, String.valueOf(msg));
    }
}
