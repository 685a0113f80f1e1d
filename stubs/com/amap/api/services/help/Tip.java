// Stand-in for AMap's com.amap.api.services.help.Tip: one input tip from the search stand-in.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private String poiId = "";
    private String name = "";
    private String district = "";
    private String adcode = "";
    private String address = "";
    private LatLonPoint point;

    public String getPoiID() { return poiId; }

    public void setID(String id) { poiId = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDistrict() { return district; }

    public void setDistrict(String district) { this.district = district; }

    public String getAdcode() { return adcode; }

    public void setAdcode(String adcode) { this.adcode = adcode; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public LatLonPoint getPoint() { return point; }

    public void setPostion(LatLonPoint point) { this.point = point; }

    @Override public String toString() { return name; }
}
