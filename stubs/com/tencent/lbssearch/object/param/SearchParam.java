// Stand-in for Tencent's com.tencent.lbssearch.object.param.SearchParam (keyword search in a region).
package com.tencent.lbssearch.object.param;

public class SearchParam {
    public static class Region {
        public final String city;

        public Region(String city) { this.city = city; }
    }

    public final String keyword;
    public final Region region;
    public boolean orderby;
    public int pageIndex = 1;
    public int pageSize = 10;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.region = region;
    }

    public SearchParam orderby(boolean orderby) { this.orderby = orderby; return this; }

    public SearchParam pageIndex(int index) { this.pageIndex = index; return this; }

    public SearchParam pageSize(int size) { this.pageSize = size; return this; }
}
