// Stand-in for the ad statistics SDK's callback (analytics SDK, not available here).
package com.cqaz.adstatistics.core;

public interface AdStatisticsCallback {
    void onResult(String id);

    void onError(Exception e);
}
