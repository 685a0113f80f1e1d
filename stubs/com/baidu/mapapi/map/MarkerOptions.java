// Stand-in for Baidu's com.baidu.mapapi.map.MarkerOptions.
package com.baidu.mapapi.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private BitmapDescriptor icon;
    private LatLng position;
    private int zIndex;
    private int yOffset;

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }

    /** Moves the marker up by this many pixels. */
    public MarkerOptions yOffset(int yOffset) { this.yOffset = yOffset; return this; }

    @Override Overlay addTo(AMap engine) {
        if (position == null) throw new IllegalArgumentException("when you add marker, you must set the position");
        com.amap.api.maps.model.MarkerOptions o = new com.amap.api.maps.model.MarkerOptions()
                .position(MapStatusUpdateFactory.a(position))
                .icon(icon == null ? null : com.amap.api.maps.model.BitmapDescriptorFactory.fromBitmap(icon.bitmap));
        Marker marker = engine.addMarker(o);
        marker.setZIndex(zIndex);
        if (yOffset != 0) {
            android.graphics.Point p = engine.getProjection().toScreenLocation(o.getPosition());
            marker.setPositionByPixels(p.x, p.y - yOffset);
        }
        // This returns a plain Overlay that is not tied to the added marker, whereas Baidu's
        // addOverlay returns the Marker itself.
        return new Overlay();
    }
}
