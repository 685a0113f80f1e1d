/*
 * Rounds the corners of what a RelativeLayout draws, and each corner can have its own radius from
 * XML attributes. dispatchDraw draws the children into an offscreen layer. Each corner helper then
 * erases a corner piece with a DST_OUT paint, and restoring the layer composites the result.
 * Corners with a radius of zero or less are skipped; when no attributes are given, all four are
 * zero.
 */
package com.quadalin.wannengcamera.pingtuwang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.quadalin.wannengcamera.R;

public class RoundAngleFrameLayout extends RelativeLayout {
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private Paint clearPaint;

    private Paint layerPaint;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            // roundCornerRadius is the fallback for each per-corner attribute, and it defaults to
            // 0 itself.
            float defaultSize = ta.getDimension(R.styleable.RoundAngleFrameLayout_roundCornerRadius, 0);
            topLeftRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_roundCornerTopLeftRadius, defaultSize);
            topRightRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_roundCornerTopRightRadius, defaultSize);
            bottomLeftRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_roundCornerBottomLeftRadius, defaultSize);
            bottomRightRadius = ta.getDimension(R.styleable.RoundAngleFrameLayout_roundCornerBottomRightRadius, defaultSize);
            ta.recycle();
        }

        clearPaint = new Paint();
        clearPaint.setColor(Color.WHITE);
        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes destination pixels wherever the path is filled; the white color only
        // supplies full alpha.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Erasing inside this layer cuts only into the children's pixels, not into whatever was
        // drawn beneath the view before it.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        canvas.restore();
    }

    private void drawTopLeftCorner(Canvas canvas) {
        if (topLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            // The path runs from the corner out along both edges, then back along a quarter of an
            // oval 1.4 times the radius wide. With radius 20, the oval is 28 px square and the arc
            // runs from (14, 0) to (0, 14), so the visible curve meets each edge at 0.7 times the
            // radius.
            path.arcTo(new RectF(0, 0, 1.4f * topLeftRadius, 1.4f * topLeftRadius), -90, -90);
            path.close();
            canvas.drawPath(path, clearPaint);
        }
    }

    private void drawTopRightCorner(Canvas canvas) {
        if (topRightRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            // This is the same shape mirrored: the arc starts at the oval's right point, 0.7 times
            // the radius down the right edge, and sweeps counter-clockwise to its top point.
            path.arcTo(new RectF(width - 1.4f * topRightRadius, 0, width, 1.4f * topRightRadius), 0, -90);
            path.close();
            canvas.drawPath(path, clearPaint);
        }
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            // The arc starts at the oval's bottom point, 0.7 times the radius along the bottom
            // edge, and sweeps clockwise to its left point.
            path.arcTo(new RectF(0, height - 1.4f * bottomLeftRadius, 1.4f * bottomLeftRadius, height), 90, 90);
            path.close();
            canvas.drawPath(path, clearPaint);
        }
    }

    private void drawBottomRightCorner(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            // The arc starts at the oval's right point and sweeps clockwise to its bottom point,
            // 0.7 times the radius in from the right edge.
            path.arcTo(new RectF(width - 1.4f * bottomRightRadius, height - 1.4f * bottomRightRadius, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, clearPaint);
        }
    }
}
