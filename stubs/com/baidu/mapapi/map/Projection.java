// Stand-in for Baidu's com.baidu.mapapi.map.Projection (Web Mercator, via the AMap stand-in).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final com.amap.api.maps.Projection projection;

    Projection(com.amap.api.maps.Projection projection) { this.projection = projection; }

    public Point toScreenLocation(LatLng latLng) {
        return projection.toScreenLocation(new com.amap.api.maps.model.LatLng(latLng.latitude, latLng.longitude));
    }

    public LatLng fromScreenLocation(Point point) {
        com.amap.api.maps.model.LatLng p = projection.fromScreenLocation(point);
        return new LatLng(p.latitude, p.longitude);
    }
}
