// Stand-in for AMap's com.amap.api.maps.UiSettings: keeps the control and gesture switches.
package com.amap.api.maps;

/**
 * Only stores the switches: the placeholder draws no controls or logo and handles no gestures,
 * where AMap acts on each of them.
 */
public class UiSettings {
    private boolean zoomControls = true, zoomGestures = true, scrollGestures = true, rotateGestures = true, tiltGestures = true;
    private int zoomPosition = 1;
    private int logoBottomMargin;

    public boolean isZoomControlsEnabled() { return zoomControls; }

    public void setZoomControlsEnabled(boolean b) { zoomControls = b; }

    public int getZoomPosition() { return zoomPosition; }

    public void setZoomPosition(int p) { zoomPosition = p; }

    public boolean isZoomGesturesEnabled() { return zoomGestures; }

    public void setZoomGesturesEnabled(boolean b) { zoomGestures = b; }

    public boolean isScrollGesturesEnabled() { return scrollGestures; }

    public void setScrollGesturesEnabled(boolean b) { scrollGestures = b; }

    public boolean isRotateGesturesEnabled() { return rotateGestures; }

    public void setRotateGesturesEnabled(boolean b) { rotateGestures = b; }

    public boolean isTiltGesturesEnabled() { return tiltGestures; }

    public void setTiltGesturesEnabled(boolean b) { tiltGestures = b; }

    public void setAllGesturesEnabled(boolean b) { zoomGestures = scrollGestures = rotateGestures = tiltGestures = b; }

    public void setLogoBottomMargin(int margin) { logoBottomMargin = margin; }

    public int getLogoBottomMargin() { return logoBottomMargin; }
}
