// Stand-in for AMap's com.amap.api.maps.model.Marker: a marker kept by the placeholder map.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Point;

public final class Marker {
    private final Bitmap icon;
    private LatLng position;
    private Point pixels;
    private float zIndex;
    private static float topZ = 1000;

    public Marker(MarkerOptions options) {
        this.icon = options.icon == null ? null : options.icon.getBitmap();
        this.position = options.position;
    }

    public Bitmap getIcon() { return icon; }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; this.pixels = null; }

    /** Pins the marker to a screen position instead of a coordinate. */
    public void setPositionByPixels(int x, int y) { this.pixels = new Point(x, y); }

    public Point getPixels() { return pixels; }

    public void setToTop() { zIndex = ++topZ; }

    public float getZIndex() { return zIndex; }

    public void setZIndex(float z) { zIndex = z; }
}
