// Stand-in for Pangle/CSJ's TTAdManager (ad SDK, not available here).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
