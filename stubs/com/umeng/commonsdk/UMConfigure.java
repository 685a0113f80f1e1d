// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (analytics set-up). The served jar's bytecode
// fails the JVM's verifier here, and its work is reporting to Umeng's servers, which can't be had:
// this keeps the set-up state (pre-initialised, policy granted, initialised) so the app's start runs.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    static boolean preInitialized;
    static boolean policyGranted;
    static boolean initialized;
    static boolean logEnabled;

    private UMConfigure() {}

    public static void preInit(Context context, String appKey, String channel) {
        preInitialized = true;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    /** Initialises only after the user granted the privacy policy, as the SDK requires. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = policyGranted;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isInit(Context context) {
        return initialized;
    }
}
