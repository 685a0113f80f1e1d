// Stand-in for Tencent's com.tencent.lbssearch.object.param.ExploreParam (nearby recommendations).
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class ExploreParam {
    public enum Policy { DEFAULT, SHARE_LOCATION, TAXI, ADDRESS_BOOK }

    public static class Nearby {
        public final LatLng center;
        public final int radius;

        public Nearby(LatLng center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public final Nearby nearby;
    public Policy policy = Policy.DEFAULT;
    public boolean addressFormat;
    public boolean orderby;
    public int pageIndex = 1;
    public int pageSize = 10;

    public ExploreParam(Nearby nearby) { this.nearby = nearby; }

    public ExploreParam policy(Policy policy) { this.policy = policy; return this; }

    public ExploreParam addressFormat(boolean format) { this.addressFormat = format; return this; }

    public ExploreParam orderby(boolean orderby) { this.orderby = orderby; return this; }

    public ExploreParam pageIndex(int index) { this.pageIndex = index; return this; }

    public ExploreParam pageSize(int size) { this.pageSize = size; return this; }
}
