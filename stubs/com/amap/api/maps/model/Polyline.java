// Stand-in for AMap's com.amap.api.maps.model.Polyline: a line kept by the placeholder map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) { this.options = options; }

    public List<LatLng> getPoints() { return new ArrayList<>(options.points); }

    public PolylineOptions getOptions() { return options; }
}
