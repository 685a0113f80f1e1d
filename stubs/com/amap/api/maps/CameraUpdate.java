// Stand-in for AMap's com.amap.api.maps.CameraUpdate: a change of the camera applied to a map.
package com.amap.api.maps;

public final class CameraUpdate {
    interface Change { void apply(AMap map); }

    private final Change change;

    CameraUpdate(Change change) { this.change = change; }

    void apply(AMap map) { change.apply(map); }
}
