package com.quadalin.wannengcamera.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The time indicator of template 37: time and date side by side, the date to the right.
 */
public class TimeIndicator37 extends TimeIndicator30 {

    public TimeIndicator37(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        dateView.setPadding((int) (6 * getResources().getDisplayMetrics().density), 0, 0, 0);
    }
}
