// Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> map.setCamera(position));
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        // This stub sets tilt and bearing to 0 here and in zoomTo, while AMap's newLatLng and
        // zoomTo keep the map's current tilt and bearing.
        return new CameraUpdate(map -> map.setCamera(new CameraPosition(latLng, map.getCameraPosition().zoom, 0, 0)));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> map.setCamera(new CameraPosition(latLng, zoom, 0, 0)));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(map -> map.setCamera(new CameraPosition(map.getCameraPosition().target, zoom, 0, 0)));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Centres the bounds in the padded area at the largest zoom (3 to 20) at which they fit. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate(map -> {
            double w = Math.max(1, map.width() - left - right), h = Math.max(1, map.height() - top - bottom);
            double dx = Projection.worldX(bounds.northeast.longitude, 0) - Projection.worldX(bounds.southwest.longitude, 0);
            double dy = Projection.worldY(bounds.southwest.latitude, 0) - Projection.worldY(bounds.northeast.latitude, 0);
            double zx = dx <= 0 ? 20 : Math.log(w / dx) / Math.log(2), zy = dy <= 0 ? 20 : Math.log(h / dy) / Math.log(2);
            float zoom = (float) Math.max(3, Math.min(20, Math.min(zx, zy)));
            double cx = (Projection.worldX(bounds.southwest.longitude, zoom) + Projection.worldX(bounds.northeast.longitude, zoom)) / 2
                    + (right - left) / 2.0;
            double cy = (Projection.worldY(bounds.southwest.latitude, zoom) + Projection.worldY(bounds.northeast.latitude, zoom)) / 2
                    + (bottom - top) / 2.0;
            map.setCamera(new CameraPosition(new LatLng(Projection.latOf(cy, zoom), Projection.lngOf(cx, zoom)), zoom, 0, 0));
        });
    }
}
