// Stand-in for the ad statistics SDK (analytics SDK, not available here). Its server cannot be reached
// here, so registering reports an error; init keeps what the app reports about itself.
package com.cqaz.adstatistics.core;

import android.content.Context;

public class AdStatisticsManager {
    private static final AdStatisticsManager INSTANCE = new AdStatisticsManager();
    public String tag;
    public String channel;
    public String userId;
    public String deviceId;

    public static AdStatisticsManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, AdStatisticsCallback callback) {
        callback.onError(new IllegalStateException("the ad statistics server is not available here"));
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void init(Context context, Context activity, String tag, String channel, String userId, String deviceId) {
        this.tag = tag;
        this.channel = channel;
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
