/*
 * Draws a bitmap scaled into imageRect, dims everything outside a crop window, and lets touches
 * resize or move that window; getCroppedBitmap maps the window back to bitmap pixels. The window's
 * four coordinates are not fields of this view but are reached statically through CropEdge.LEFT,
 * TOP, RIGHT and BOTTOM, which every method here reads or writes, so every CropImageView sees the
 * same window. resetCropWindow recomputes imageRect, the inset bounds and a fresh window whenever
 * the bitmap, mode, insets or size change. onTouchEvent picks a handle on ACTION_DOWN and hands
 * each ACTION_MOVE to it or to moveWindow.
 */
package com.quadalin.wannengcamera.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted into the view with a crop window over it. The window is dragged by its
 * corners, edges or middle and stays inside the image less the insets. Crop mode 0 starts with a
 * square window, mode 1 with the whole image; with a fixed ratio the window keeps its shape.
 */
public class CropImageView extends View {

    private Bitmap sourceBitmap;
    private Bitmap handleBitmap;
    /**
     * Where the bitmap is drawn, in view pixels; replaced on each reset, and empty until a reset
     * runs with both a bitmap and a laid-out size.
     */
    private Rect imageRect = new Rect();
    /**
     * imageRect shrunk by the four insets and rounded to whole pixels; handles and moveWindow keep
     * the window inside it, while drawing and getCroppedBitmap use imageRect.
     */
    private final Rect bounds = new Rect();
    /**
     * 0 gives a centred square window and makes handle drags keep the ratio; any other value
     * starts from the whole of bounds.
     */
    private int cropMode = 1;
    private boolean fixedRatio = false;
    private boolean showGuide = true;
    private float insetLeft, insetTop, insetRight, insetBottom;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    /**
     * How close, in pixels, a touch must be to an edge to grab it: 24dp, so 48px at density 2.
     */
    private final float touchRadius;
    private final float snapRadius;
    /**
     * Per-gesture state, set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL: the grabbed
     * handle, or whether the press began inside the window.
     */
    private CropEdgeHandler pressedHandler;
    private boolean movingWindow;
    /**
     * Previous touch point, so each ACTION_MOVE moves the window only by the step since the last
     * event.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        snapRadius = 3 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
        // Translucent black laid over the image outside the window.
        dimPaint.setColor(0xB0000000);
    }

    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        resetCropWindow();
    }

    public void setHandleBitmap(Bitmap bitmap) {
        handleBitmap = bitmap;
        invalidate();
    }

    public void setCropButtonBitmap(Bitmap bitmap) {
        setHandleBitmap(bitmap);
    }

    public void setCropMode(int mode) {
        cropMode = mode;
        resetCropWindow();
    }

    public void setFixedRatio(boolean fixed) {
        // Read only on the next ACTION_MOVE, so no reset or redraw is needed here.
        fixedRatio = fixed;
    }

    public void setShowGuide(boolean show) {
        showGuide = show;
        invalidate();
    }

    /** Keeps the crop window this many pixels inside each side of the shown image. */
    public void setCropInsets(float left, float top, float right, float bottom) {
        insetLeft = left;
        insetTop = top;
        insetRight = right;
        insetBottom = bottom;
        resetCropWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropWindow();
    }

    private void resetCropWindow() {
        // Before layout the size is 0; the window is then left as it was, and onSizeChanged runs
        // this again once the size is known.
        if (sourceBitmap != null && getWidth() > 0 && getHeight() > 0) {
            imageRect = CropRects.getFitRect(sourceBitmap, this);
            bounds.set(Math.round(imageRect.left + insetLeft), Math.round(imageRect.top + insetTop),
                    Math.round(imageRect.right - insetRight), Math.round(imageRect.bottom - insetBottom));
            float left = bounds.left, top = bounds.top, right = bounds.right, bottom = bounds.bottom;
            if (cropMode == 0) {
                // Square of the shorter side, centred in bounds: bounds 800x600 at (0,0) gives
                // side 600, left 100, right 700, top 0, bottom 600.
                float side = Math.min(bounds.width(), bounds.height());
                left = bounds.exactCenterX() - side / 2;
                right = left + side;
                top = bounds.exactCenterY() - side / 2;
                bottom = top + side;
            }
            CropEdge.LEFT.setCoordinate(left);
            CropEdge.TOP.setCoordinate(top);
            CropEdge.RIGHT.setCoordinate(right);
            CropEdge.BOTTOM.setCoordinate(bottom);
        }
        // Redraws even when no window could be set, such as when the bitmap is null.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sourceBitmap == null) {
            return;
        }
        canvas.drawBitmap(sourceBitmap, null, imageRect, null);
        float l = CropEdge.LEFT.getCoordinate(), t = CropEdge.TOP.getCoordinate();
        float r = CropEdge.RIGHT.getCoordinate(), b = CropEdge.BOTTOM.getCoordinate();
        // Top and bottom bands span the full image width, while left and right bands only run
        // between t and b, so no area is dimmed twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, t, dimPaint);
        canvas.drawRect(imageRect.left, b, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, t, l, b, dimPaint);
        canvas.drawRect(r, t, imageRect.right, b, dimPaint);
        canvas.drawRect(l, t, r, b, borderPaint);
        if (showGuide) {
            // Two lines each way split the window into thirds: for l=0 and r=300 the vertical
            // lines fall at x=100 and x=200.
            for (int i = 1; i < 3; i++) {
                float x = l + (r - l) * i / 3, y = t + (b - t) * i / 3;
                canvas.drawLine(x, t, x, b, borderPaint);
                canvas.drawLine(l, y, r, y, borderPaint);
            }
        }
        if (handleBitmap != null) {
            // Shifts by half the handle bitmap's size so each handle is centred on its corner.
            float hw = handleBitmap.getWidth() / 2f, hh = handleBitmap.getHeight() / 2f;
            canvas.drawBitmap(handleBitmap, l - hw, t - hh, null);
            canvas.drawBitmap(handleBitmap, r - hw, t - hh, null);
            canvas.drawBitmap(handleBitmap, l - hw, b - hh, null);
            canvas.drawBitmap(handleBitmap, r - hw, b - hh, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sourceBitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedHandler = findHandler(x, y);
                // A press away from every handle starts a window move only if it lies strictly
                // inside the window.
                movingWindow = pressedHandler == null && x > CropEdge.LEFT.getCoordinate() && x < CropEdge.RIGHT.getCoordinate()
                        && y > CropEdge.TOP.getCoordinate() && y < CropEdge.BOTTOM.getCoordinate();
                lastX = x;
                lastY = y;
                // Returning false for a press elsewhere means no further events of that gesture
                // reach this view, so MOVE and UP only follow a grabbed handle or a window move.
                return pressedHandler != null || movingWindow;
            case MotionEvent.ACTION_MOVE:
                if (pressedHandler != null) {
                    if (fixedRatio || cropMode == 0) {
                        // The ratio is taken from the window's current width / height on every
                        // move, so the handle is asked to keep the shape the window has now; in
                        // mode 0 that starts as the square from resetCropWindow.
                        pressedHandler.adjustForAspectRatio(x, y, CropEdge.getWidth() / CropEdge.getHeight(), bounds, snapRadius);
                    } else {
                        pressedHandler.updateCropWindow(x, y, bounds, snapRadius);
                    }
                } else if (movingWindow) {
                    moveWindow(x - lastX, y - lastY);
                }
                // Updated after every move so the next delta never counts earlier steps again.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedHandler = null;
                movingWindow = false;
                invalidate();
                return true;
        }
        return false;
    }

    private CropEdgeHandler findHandler(float x, float y) {
        float l = CropEdge.LEFT.getCoordinate(), t = CropEdge.TOP.getCoordinate();
        float r = CropEdge.RIGHT.getCoordinate(), b = CropEdge.BOTTOM.getCoordinate();
        boolean nearL = Math.abs(x - l) <= touchRadius, nearR = Math.abs(x - r) <= touchRadius;
        boolean nearT = Math.abs(y - t) <= touchRadius, nearB = Math.abs(y - b) <= touchRadius;
        boolean inX = x > l && x < r, inY = y > t && y < b;
        // TOP is preferred over BOTTOM and LEFT over RIGHT when a small window puts the touch near
        // both: with touchRadius 48, a 60px-tall window touched in its middle is 30px from each
        // edge and grabs TOP.
        CropEdge horizontal = nearT ? CropEdge.TOP : nearB ? CropEdge.BOTTOM : null;
        CropEdge vertical = nearL ? CropEdge.LEFT : nearR ? CropEdge.RIGHT : null;
        if (horizontal != null && vertical != null) {
            return new CropEdgeHandler(horizontal, vertical);
        }
        // A lone edge counts only if the touch lies within its span; a vertical edge alone goes to
        // CropEdgeMover, a horizontal one to a CropEdgeHandler with no vertical edge.
        if (vertical != null && inY) {
            return new CropEdgeMover(vertical);
        }
        if (horizontal != null && inX) {
            return new CropEdgeHandler(horizontal, null);
        }
        return null;
    }

    /** Moves the whole window, stopping it at the image's sides. */
    private void moveWindow(float dx, float dy) {
        // Clamps the step so no side passes bounds: bounds 0..1000, window 100..400 and dx 700
        // give min(700, 600)=600, then max(-100, 600)=600, ending at 700..1000. If the window is
        // wider than bounds, the lower limit, applied last, wins.
        dx = Math.max(bounds.left - CropEdge.LEFT.getCoordinate(), Math.min(dx, bounds.right - CropEdge.RIGHT.getCoordinate()));
        dy = Math.max(bounds.top - CropEdge.TOP.getCoordinate(), Math.min(dy, bounds.bottom - CropEdge.BOTTOM.getCoordinate()));
        CropEdge.LEFT.offset(dx);
        CropEdge.RIGHT.offset(dx);
        CropEdge.TOP.offset(dy);
        CropEdge.BOTTOM.offset(dy);
    }

    /** The part of the source bitmap under the crop window, in the bitmap's own pixels. */
    public Bitmap getCroppedBitmap() {
        if (sourceBitmap == null || imageRect.width() <= 0 || imageRect.height() <= 0) {
            return null;
        }
        // One scale, from the widths, serves both axes: a 4000px-wide bitmap shown 1000px wide
        // gives 4, so LEFT 250 with imageRect.left 50 maps to x = 800.
        float scale = sourceBitmap.getWidth() / (float) imageRect.width();
        int x = Math.max(0, Math.round((CropEdge.LEFT.getCoordinate() - imageRect.left) * scale));
        int y = Math.max(0, Math.round((CropEdge.TOP.getCoordinate() - imageRect.top) * scale));
        // Width and height are cut to what remains of the bitmap past x and y, then raised to at
        // least 1 below, since Bitmap.createBitmap rejects sizes under 1.
        int w = Math.min(sourceBitmap.getWidth() - x, Math.round(CropEdge.getWidth() * scale));
        int h = Math.min(sourceBitmap.getHeight() - y, Math.round(CropEdge.getHeight() * scale));
        return Bitmap.createBitmap(sourceBitmap, x, y, Math.max(1, w), Math.max(1, h));
    }
}
