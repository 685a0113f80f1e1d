// Stand-in for AMap's com.amap.api.maps.model.PolylineOptions.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10f;
    int color = 0xFF1790FF;
    int dottedLineType = -1;
    boolean useTexture = true;
    List<BitmapDescriptor> textures = new ArrayList<>();
    List<Integer> textureIndex = new ArrayList<>();

    public PolylineOptions add(LatLng... latLngs) { for (LatLng p : latLngs) points.add(p); return this; }

    public PolylineOptions addAll(Iterable<LatLng> latLngs) { for (LatLng p : latLngs) if (p != null) points.add(p); return this; }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions setUseTexture(boolean use) { this.useTexture = use; return this; }

    /**
     * Only stored: the placeholder draws every line in its plain colour, where AMap draws these
     * textures along the line.
     */
    public PolylineOptions setCustomTextureList(List<BitmapDescriptor> list) { this.textures = list; return this; }

    public PolylineOptions setCustomTextureIndex(List<Integer> list) { this.textureIndex = list; return this; }

    public PolylineOptions setDottedLineType(int type) { this.dottedLineType = type; return this; }

    public List<LatLng> getPoints() { return points; }

    public float getWidth() { return width; }

    public int getColor() { return color; }

    public boolean isDottedLine() { return dottedLineType >= 0; }
}
