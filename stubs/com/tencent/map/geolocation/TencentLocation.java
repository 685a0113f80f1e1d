// Stand-in for Tencent's com.tencent.map.geolocation.TencentLocation (the served TencentLocationSdk
// 7.2.8 loads libtencentloc.so, an Android-only native library, so the location SDK is stood in).
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getAccuracy();

    float getBearing();

    float getSpeed();

    long getTime();

    String getProvider();

    String getAddress();

    String getName();

    String getNation();

    String getProvince();

    String getCity();

    String getCityCode();

    String getDistrict();

    String getTown();

    String getVillage();

    String getStreet();

    String getStreetNo();
}
