// Stand-in for Tencent's com.tencent.lbssearch.object.param.Geo2AddressParam.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    public final LatLng location;
    public boolean getPoi;
    public PoiOptions poiOptions = new PoiOptions();

    public Geo2AddressParam(LatLng location) { this.location = location; }

    public Geo2AddressParam getPoi(boolean get) { this.getPoi = get; return this; }

    public Geo2AddressParam setPoiOptions(PoiOptions options) { this.poiOptions = options; return this; }

    public static class PoiOptions {
        public int radius = 1000;
        public int policy = 1;

        public PoiOptions setRadius(int radius) { this.radius = radius; return this; }

        public PoiOptions setPolicy(int policy) { this.policy = policy; return this; }
    }
}
