/*
 * Keeps the crop frame as one RectF in view pixels, which onDraw paints and onTouchEvent reshapes.
 * Margins must be set before resetCropRect, and resetCropRect also needs the laid-out size. Until
 * it runs the frame is empty and nothing is drawn. ACTION_DOWN chooses what a gesture drags, and
 * each ACTION_MOVE applies the finger's motion since the previous event.
 */
package com.quadalin.wannengcamera.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame over a picture. Dragging near an edge moves that edge, dragging inside moves the
 * frame; everything outside the frame is dimmed. The frame keeps within the margins.
 */
public class CutView extends View {
    /**
     * Edge modes are separate bits, so a touch near a corner drags two edges at once; for example
     * LEFT | TOP is 6.
     */
    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

    /**
     * While this is false, onTouchEvent returns false and touches pass to the views below.
     */
    public boolean cropEnabled = false;
    private final RectF crop = new RectF();
    /**
     * At density 2 an edge catches touches within 48 px of it, and dragging can't make the frame
     * narrower or shorter than 96 px.
     */
    private final float touchSlop = 24 * getResources().getDisplayMetrics().density;
    private final float minSize = 48 * getResources().getDisplayMetrics().density;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private int marginLeft, marginTop, marginRight, marginBottom;
    private int dragMode = NONE;
    private float lastX, lastY;

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(Color.parseColor("#99000000"));
    }

    public void setCropMargins(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    /** The frame again covers the whole view inside the margins. */
    public void resetCropRect() {
        crop.set(marginLeft, marginTop, getWidth() - marginRight, getHeight() - marginBottom);
        invalidate();
    }

    /** Left, top, right and bottom of the frame in view pixels. */
    public float[] getCropRect() {
        return new float[]{crop.left, crop.top, crop.right, crop.bottom};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (crop.isEmpty()) return;
        // The side bands span only the frame's height, so the four dim rectangles never overlap.
        canvas.drawRect(0, 0, getWidth(), crop.top, dimPaint);
        canvas.drawRect(0, crop.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, getWidth(), crop.bottom, dimPaint);
        canvas.drawRect(crop, framePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!cropEnabled) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = NONE;
                if (Math.abs(x - crop.left) < touchSlop) dragMode |= LEFT;
                if (Math.abs(x - crop.right) < touchSlop) dragMode |= RIGHT;
                if (Math.abs(y - crop.top) < touchSlop) dragMode |= TOP;
                if (Math.abs(y - crop.bottom) < touchSlop) dragMode |= BOTTOM;
                // MOVE is chosen only when no edge is near; a touch outside the frame and away
                // from its edges leaves NONE, and that gesture changes nothing.
                if (dragMode == NONE && crop.contains(x, y)) dragMode = MOVE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (dragMode == MOVE) {
                    // The shift is clamped so the frame stays inside the margins at its current
                    // size: with left 100, marginLeft 20 and dx -120, dx becomes -80.
                    dx = Math.max(marginLeft - crop.left, Math.min(getWidth() - marginRight - crop.right, dx));
                    dy = Math.max(marginTop - crop.top, Math.min(getHeight() - marginBottom - crop.bottom, dy));
                    crop.offset(dx, dy);
                } else {
                    // Each dragged edge stays between its margin and minSize from the opposite
                    // edge.
                    if ((dragMode & LEFT) != 0) crop.left = Math.max(marginLeft, Math.min(crop.right - minSize, crop.left + dx));
                    if ((dragMode & RIGHT) != 0) crop.right = Math.min(getWidth() - marginRight, Math.max(crop.left + minSize, crop.right + dx));
                    if ((dragMode & TOP) != 0) crop.top = Math.max(marginTop, Math.min(crop.bottom - minSize, crop.top + dy));
                    if ((dragMode & BOTTOM) != 0) crop.bottom = Math.min(getHeight() - marginBottom, Math.max(crop.top + minSize, crop.bottom + dy));
                }
                invalidate();
                break;
            default:
                break;
        }
        // These are stored after every event, ACTION_DOWN included, so the first move measures
        // from the touch point.
        lastX = x;
        lastY = y;
        return true;
    }
}
