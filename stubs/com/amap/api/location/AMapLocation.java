// Stand-in for AMap's com.amap.api.location.AMapLocation: an Android Location plus the error code
// and the address parts from reverse geocoding.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    /**
     * These address fields have no public setters here, so only code in this package can fill
     * them, whereas AMap's AMapLocation offers setters such as setAddress and setCity.
     */
    String address = "", province = "", city = "", district = "", street = "", streetNum = "", poiName = "";

    public AMapLocation(Location l) { super(l); }

    public AMapLocation(String provider) { super(provider); }

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }

    public String getAddress() { return address; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getStreet() { return street; }

    public String getStreetNum() { return streetNum; }

    public String getPoiName() { return poiName; }

    public String toStr() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province + "#city=" + city
                + "#district=" + district + "#address=" + address + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
