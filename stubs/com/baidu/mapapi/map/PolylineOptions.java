// Stand-in for Baidu's com.baidu.mapapi.map.PolylineOptions.
package com.baidu.mapapi.map;

import com.amap.api.maps.AMap;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private int width = 5;
    private int color = 0xFF000000;
    private List<LatLng> points = new ArrayList<>();
    private PolylineDottedLineType dotted;

    public PolylineOptions width(int width) { this.width = width; return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions points(List<LatLng> points) {
        if (points == null || points.size() < 2) throw new IllegalArgumentException("points count can not less than 2");
        this.points = points;
        return this;
    }

    public PolylineOptions dottedLineType(PolylineDottedLineType type) { this.dotted = type; return this; }

    @Override Overlay addTo(AMap engine) {
        com.amap.api.maps.model.PolylineOptions o = new com.amap.api.maps.model.PolylineOptions().width(width).color(color);
        for (LatLng p : points) o.add(MapStatusUpdateFactory.a(p));
        if (dotted != null) o.setDottedLineType(dotted.ordinal());
        engine.addPolyline(o);
        // This returns a plain Overlay tied to nothing, whereas Baidu's returns the added
        // Polyline.
        return new Overlay();
    }
}
