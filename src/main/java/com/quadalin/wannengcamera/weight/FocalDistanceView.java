/*
 * Draws a 37-tick ruler with the current zoom label, and turns each touch position into a zoom
 * between 1x and 10x. That zoom is stored, redrawn and passed to the optional listener. The zoom
 * is held only in this view.
 */
package com.quadalin.wannengcamera.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Zoom scale: sliding a finger across it sets the zoom from 1x at the left to 10x at the right
 * and reports it; lifting the finger reports the end of the touch.
 */
public class FocalDistanceView extends View {
    private static final float MIN_ZOOM = 1f, MAX_ZOOM = 10f;

    public interface OnFocalChangeListener {
        void onFocalChanged(float z);

        void onStopTouch();
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnFocalChangeListener listener;
    private float zoom = MIN_ZOOM;

    public FocalDistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.YELLOW);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnFocalChangeListener(OnFocalChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 36f;
        // Ticks 0 to 36 split the width into 36 steps and every fourth tick is taller. These ten
        // tall ticks fall on whole zooms: tick 8 sits at 8/36 of the width, which is 3x.
        for (int i = 0; i <= 36; i++) {
            float h = i % 4 == 0 ? getHeight() / 3f : getHeight() / 6f;
            canvas.drawLine(i * step, getHeight() - h, i * step, getHeight(), tickPaint);
        }
        float x = (zoom - MIN_ZOOM) / (MAX_ZOOM - MIN_ZOOM) * getWidth();
        // The label's centre is kept at least one text size from either side, so it stays readable
        // at 1x and 10x.
        canvas.drawText(String.format("%.1fx", zoom), Math.max(textPaint.getTextSize(), Math.min(getWidth() - textPaint.getTextSize(), x)), textPaint.getTextSize(), textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        // Every action sets the zoom, with x clamped to the view: on a 900 px view a touch at 450
        // gives 5.5x.
        zoom = MIN_ZOOM + Math.max(0f, Math.min(1f, event.getX() / getWidth())) * (MAX_ZOOM - MIN_ZOOM);
        invalidate();
        if (listener != null) {
            listener.onFocalChanged(zoom);
            if (event.getAction() == MotionEvent.ACTION_UP) listener.onStopTouch();
        }
        return true;
    }
}
