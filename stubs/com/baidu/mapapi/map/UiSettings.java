// Stand-in for Baidu's com.baidu.mapapi.map.UiSettings.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean gestures = true;

    /**
     * Only stores the flag, unlike Baidu, which switches the map's gestures.
     */
    public void setAllGesturesEnabled(boolean enabled) { gestures = enabled; }

    public boolean isAllGesturesEnabled() { return gestures; }
}
