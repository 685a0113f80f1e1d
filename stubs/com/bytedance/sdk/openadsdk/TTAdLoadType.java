// Stand-in for Pangle/CSJ's TTAdLoadType (ad SDK, not available here).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
