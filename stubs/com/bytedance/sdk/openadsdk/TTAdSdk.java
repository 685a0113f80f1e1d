// Stand-in for Pangle/CSJ's TTAdSdk (ad SDK, not available here). There is no ad network here: start
// reports failure, so callers take their no-ad path.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static final int START_FAILED = 4000;
    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        callback.fail(START_FAILED, config == null ? "not initialised" : "no ad network for app " + config.appId);
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
