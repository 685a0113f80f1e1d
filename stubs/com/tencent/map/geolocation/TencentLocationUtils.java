// Stand-in for Tencent's com.tencent.map.geolocation.TencentLocationUtils: distance in metres.
package com.tencent.map.geolocation;

import com.amap.api.maps.AMapUtils;

public class TencentLocationUtils {
    /**
     * In this stub the metres come from AMap's AMapUtils.distance, unlike Tencent's SDK, which
     * computes the distance itself.
     */
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        return AMapUtils.distance(lat1, lng1, lat2, lng2);
    }

    public static double distanceBetween(TencentLocation a, TencentLocation b) {
        return distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }
}
