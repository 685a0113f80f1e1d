// Stand-in for Baidu's com.baidu.mapapi.map.TextureMapView: a plain view drawing the placeholder map
// of its BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean zoomControls = true;
    private boolean scaleControl = true;

    public TextureMapView(Context context) { this(context, null); }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() { return map; }

    public void showZoomControls(boolean show) { zoomControls = show; }

    public void showScaleControl(boolean show) { scaleControl = show; }

    public boolean isZoomControlsShown() { return zoomControls; }

    public boolean isScaleControlShown() { return scaleControl; }

    /**
     * These lifecycle calls have empty bodies here, whereas Baidu's view resumes, pauses and
     * releases its map in them.
     */
    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }

    @Override protected void onDraw(Canvas canvas) { map.engine.render(canvas, getWidth(), getHeight()); }
}
