// Stand-in for Baidu's com.baidu.mapapi.SDKInitializer (the Baidu map SDK is not served): records
// consent, initialisation and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static boolean agreed;
    public static boolean initialized;
    public static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) { agreed = agree; }

    public static void initialize(Context context) {
        if (!agreed) throw new IllegalStateException("setAgreePrivacy(true) must come first");
        initialized = true;
    }

    public static void setCoordType(CoordType type) { coordType = type; }

    public static CoordType getCoordType() { return coordType; }
}
