/*
 * onTouchEvent recomputes focus and span from the pointers still down on each event. It restarts
 * the gesture whenever a pointer goes down or up, and calls onScaleBegin once the span has moved
 * far enough from where it started. While the gesture is in progress, each move stores the new
 * span and calls onScale. getScaleFactor, getFocusX and getFocusY read the values of the event
 * being handled.
 */
package com.quadalin.wannengcamera.watermark;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pinch detector for two or more pointers, like the platform ScaleGestureDetector but with its
 * minimum span and span slop settable. The span is the mean distance of the pointers from their
 * focus, doubled.
 */
public class ScaleDetector {

    public interface ScaleListener {
        boolean onScale(ScaleDetector detector);

        boolean onScaleBegin(ScaleDetector detector);

        void onScaleEnd(ScaleDetector detector);
    }

    private final ScaleListener listener;
    private int minSpan;
    private int spanSlop;
    private boolean inProgress;
    private float initialSpan;
    private float focusX, focusY, currSpan, prevSpan;

    public ScaleDetector(Context context, ScaleListener listener) {
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The defaults are twice the touch slop and a 27dp minimum span; setSpanSlop and
        // setMinSpan can replace both.
        spanSlop = configuration.getScaledTouchSlop() * 2;
        minSpan = (int) (27 * context.getResources().getDisplayMetrics().density);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        // A lifting pointer is still in the event, so its index is skipped and the count excludes
        // it.
        int skip = pointerUp ? event.getActionIndex() : -1;
        int count = event.getPointerCount() - (pointerUp ? 1 : 0);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || count < 2) {
            endScale();
            return true;
        }
        float sumX = 0, sumY = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sumX += event.getX(i);
                sumY += event.getY(i);
            }
        }
        focusX = sumX / count;
        focusY = sumY / count;
        float devX = 0, devY = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                devX += Math.abs(event.getX(i) - focusX);
                devY += Math.abs(event.getY(i) - focusY);
            }
        }
        // Pointers at x 100 and 300 on one row give focus 200 and deviations of 100 each, so spanX
        // is 200 / 2 * 2 = 200, the real distance.
        float spanX = devX / count * 2, spanY = devY / count * 2;
        float span = (float) Math.hypot(spanX, spanY);
        if (action == MotionEvent.ACTION_POINTER_DOWN || pointerUp) {
            // the pointer set changed: restart from the new span
            endScale();
            // This is set after endScale, which zeroes initialSpan.
            initialSpan = span;
            prevSpan = currSpan = span;
            return true;
        }
        // The answer from onScaleBegin decides whether the gesture starts; false leaves it waiting
        // to try again on later events.
        if (!inProgress && span >= minSpan && Math.abs(span - initialSpan) > spanSlop) {
            prevSpan = currSpan = span;
            inProgress = listener.onScaleBegin(this);
        }
        if (inProgress && action == MotionEvent.ACTION_MOVE) {
            currSpan = span;
            // prevSpan only moves when onScale consumes the change, so an unconsumed change keeps
            // building into the next factor.
            if (listener.onScale(this)) {
                prevSpan = currSpan;
            }
        }
        return true;
    }

    private void endScale() {
        if (inProgress) {
            listener.onScaleEnd(this);
            inProgress = false;
        }
        initialSpan = 0;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getScaleFactor() {
        // A span going from 200 to 220 gives 1.1; the result is 1 before any span is known.
        return prevSpan > 0 ? currSpan / prevSpan : 1f;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    /** Quick scale (double tap and drag) is never detected here, so there is nothing to turn off. */
    public void setQuickScaleEnabled(boolean enabled) {
    }

    public void setMinSpan(int minSpan) {
        this.minSpan = minSpan;
    }

    public void setSpanSlop(int spanSlop) {
        this.spanSlop = spanSlop;
    }
}
