// Stand-in for AMap's 2D map view com.amap.api.maps2d.MapView (same placeholder as the 3D MapView).
package com.amap.api.maps2d;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends com.amap.api.maps.MapView {
    public MapView(Context context) { super(context); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }
}
