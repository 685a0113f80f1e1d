// Stand-in for Pangle/CSJ's TTNativeExpressAd (ad SDK, not available here).
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void destroy();
}
