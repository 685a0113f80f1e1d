// Stand-in for Baidu's com.baidu.mapapi.model.LatLng.
package com.baidu.mapapi.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override public String toString() { return "latitude: " + latitude + ", longitude: " + longitude; }
}
