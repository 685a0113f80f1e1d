// Stand-in for AMap's com.amap.api.maps.MapView: a plain view drawing the placeholder map of its AMap.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        if (MapsInitializer.context == null) MapsInitializer.context = context.getApplicationContext();
    }

    public AMap getMap() { return map; }

    /**
     * Empty, as are the other lifecycle calls, where AMap's MapView needs them to create, pause,
     * resume and free its map.
     */
    public void onCreate(Bundle state) { }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }

    public void onSaveInstanceState(Bundle state) { }

    @Override protected void onDraw(Canvas canvas) { map.render(canvas, getWidth(), getHeight()); }

    @Override public boolean onTouchEvent(MotionEvent event) {
        map.dispatchTouch(event);
        return true;
    }
}
