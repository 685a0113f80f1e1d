package com.quadalin.wannengcamera.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a soft dark shadow, readable over light photos.
 */
public class ShadowTextView extends AppCompatTextView {

    public ShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadowLayer(2f, 1f, 1f, Color.parseColor("#80000000"));
    }
}
