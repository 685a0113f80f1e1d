// Stand-in for Baidu's com.baidu.mapapi.map.MapStatusUpdate.
package com.baidu.mapapi.map;

import com.amap.api.maps.CameraUpdate;

public final class MapStatusUpdate {
    final CameraUpdate update;

    MapStatusUpdate(CameraUpdate update) { this.update = update; }
}
