// Stand-in for com.spx.egl.MPlayerView (a GL video player view), which is not served. The app only
// imports it; it plays like the GlPlayerView stand-in.
package com.spx.egl;

import android.content.Context;
import android.util.AttributeSet;

import com.daasuu.epf.GlPlayerView;

public class MPlayerView extends GlPlayerView {
    public MPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
