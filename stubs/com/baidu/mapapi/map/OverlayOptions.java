// Stand-in for Baidu's com.baidu.mapapi.map.OverlayOptions.
package com.baidu.mapapi.map;

import com.amap.api.maps.AMap;

public abstract class OverlayOptions {
    abstract Overlay addTo(AMap engine);
}
