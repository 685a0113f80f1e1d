/*
 * Clips the image drawing to a rounded rectangle rebuilt on every draw from the current size and
 * the radii array. Radius changes and resizes therefore show on the next frame. All radii start at
 * 0, which is a plain rectangle.
 */
package com.quadalin.wannengcamera.weight.imgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view clipped to rounded corners: one radius for all four, or top-left, top-right,
 * bottom-right and bottom-left radii in pixels.
 */
public class RoundedImageView extends AppCompatImageView {
    /**
     * Path.addRoundRect reads four x,y pairs in the order top-left, top-right, bottom-right,
     * bottom-left. setRadii writes both values of a pair, so every corner is circular.
     */
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        setRadii(radius, radius, radius, radius);
    }

    public void setCornerRadius(float radius) {
        setRadius(radius);
    }

    public void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = corners[i];
            radii[2 * i + 1] = corners[i];
        }
        invalidate();
    }

    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    /** Corner 0 is top left, 1 top right, 2 bottom left and 3 bottom right. */
    public float getCornerRadius(int corner) {
        // Bottom-left is the fourth pair, so corner 2 reads index 6 and corner 3 reads index 4; a
        // corner outside 0..3 throws.
        return radii[new int[]{0, 2, 6, 4}[corner]];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        // save and restore keep the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
