/*
 * onSizeChanged builds two gradients for the current size, and onDraw lays a darkening shade over
 * a hue sweep. onTouchEvent works the colour out from the touch point with HSV maths rather than
 * reading pixels, and reports it on each touch event while the view has a size.
 */
package com.quadalin.wannengcamera.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour field: hue runs left to right, brightness from full at the top to dark at the bottom.
 * Touching it reports the colour under the finger as "#RRGGBB".
 */
public class ColorPickView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(String color);
    }

    private final Paint huePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private OnColorChangedListener listener;

    public ColorPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Seven stops from 0 to 360 degrees, 60 apart, so the sweep starts and ends on red.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        huePaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        shadePaint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Avoids dividing by a zero size before layout.
        if (getWidth() == 0 || getHeight() == 0) return false;
        // Touch positions outside the view clamp to its edges. A touch halfway across and a
        // quarter down gives hue 180 and value 0.75.
        float hue = Math.max(0f, Math.min(1f, event.getX() / getWidth())) * 360f;
        float value = 1f - Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        int color = Color.HSVToColor(new float[]{hue % 360f, 1f, value});
        // The mask drops alpha so the string has six hex digits, for example #FF0000 for full red.
        if (listener != null) listener.onColorChanged(String.format("#%06X", 0xFFFFFF & color));
        return true;
    }
}
