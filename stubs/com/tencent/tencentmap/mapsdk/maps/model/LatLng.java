// Stand-in for Tencent's com.tencent.tencentmap.mapsdk.maps.model.LatLng.
package com.tencent.tencentmap.mapsdk.maps.model;

public class LatLng {
    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    @Override public String toString() { return latitude + "," + longitude; }
}
