// Stand-in for Baidu's com.baidu.mapapi.map.MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.amap.api.maps.CameraUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    /**
     * Copies the numbers unchanged whatever SDKInitializer's coordinate type, unlike Baidu, which
     * reads points in that type.
     */
    static com.amap.api.maps.model.LatLng a(LatLng p) { return new com.amap.api.maps.model.LatLng(p.latitude, p.longitude); }

    public static MapStatusUpdate zoomTo(float zoom) { return new MapStatusUpdate(CameraUpdateFactory.zoomTo(zoom)); }

    public static MapStatusUpdate newLatLng(LatLng latLng) { return new MapStatusUpdate(CameraUpdateFactory.newLatLng(a(latLng))); }

    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new MapStatusUpdate(CameraUpdateFactory.newLatLngZoom(a(latLng), zoom));
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds b, int left, int top, int right, int bottom) {
        return new MapStatusUpdate(CameraUpdateFactory.newLatLngBoundsRect(
                new com.amap.api.maps.model.LatLngBounds(a(b.southwest), a(b.northeast)), left, right, top, bottom));
    }
}
