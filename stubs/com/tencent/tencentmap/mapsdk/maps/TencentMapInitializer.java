// Stand-in for Tencent's com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer (map SDK not served).
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    public static boolean agreed;

    public static void setAgreePrivacy(boolean agree) { agreed = agree; }
}
