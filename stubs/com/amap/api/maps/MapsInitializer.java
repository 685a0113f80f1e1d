// Stand-in for AMap's com.amap.api.maps.MapsInitializer: records the privacy consent and keeps the
// application context for resource look-ups.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    public static Context context;
    public static boolean privacyAgreed;

    public static void updatePrivacyShow(Context c, boolean shown, boolean contains) { context = c.getApplicationContext(); }

    public static void updatePrivacyAgree(Context c, boolean agreed) {
        context = c.getApplicationContext();
        privacyAgreed = agreed;
    }
}
