// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (event statistics, sent to Umeng's servers,
// which can't be had): counts each event by id while the SDK is initialised, so nothing leaves the
// device.
package com.umeng.analytics;

import android.content.Context;
import com.umeng.commonsdk.UMConfigure;
import java.util.HashMap;
import java.util.Map;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;
    private static final Map<String, Integer> counts = new HashMap<>();

    private MobclickAgent() {}

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static synchronized void onEvent(Context context, String eventId) {
        if (UMConfigure.isInit(context)) counts.merge(eventId, 1, Integer::sum);
    }
}
