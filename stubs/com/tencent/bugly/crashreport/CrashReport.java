// Stand-in for Bugly's com.tencent.bugly.crashreport.CrashReport (crash reporting to Tencent's
// servers, which can't be had; the served jar's worker threads fail here without them): keeps the
// set-up and the user id that reports would carry.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    static String appId;
    static String userId;

    private CrashReport() {}

    public static void initCrashReport(Context context, String appId, boolean debug) {
        CrashReport.appId = appId;
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }
}
