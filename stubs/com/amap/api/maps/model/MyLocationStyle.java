// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private boolean showMyLocation = true;
    private int type = 4;

    public MyLocationStyle showMyLocation(boolean show) { this.showMyLocation = show; return this; }

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }

    public boolean isMyLocationShowing() { return showMyLocation; }

    public int getMyLocationType() { return type; }
}
