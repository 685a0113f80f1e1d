/*
 * Draws a selection rectangle over whatever lies beneath the view and lets the user edit it by
 * touch. onTouchEvent routes each event: a press near a corner is caught by selectHandleAt and
 * dragged through dragHandle into setCropBounds, while other presses within 60 px of the rectangle
 * feed a GestureDetector whose scroll callback shifts it through moveCropRect. Holding a finger
 * nearly still inside the rectangle for one second reports the stored position to the registered
 * listener. cropRect is the shared state that drawing, resizing, moving and getCropRect all read
 * and write.
 */
package com.quadalin.wannengcamera.activity.deWatermark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.quadalin.wannengcamera.R;
import com.utils.toolbox.DisplayUtils;

//选区画布
public class FrameOverlayView extends View {

    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //绘制maskPaint
    private GestureDetector gestureDetector;
    private static final int HANDLE_TOP_LEFT = 1;  // 当前处理图角
    private static final int HANDLE_TOP_RIGHT = 2;
    private static final int HANDLE_BOTTOM_RIGHT = 3;
    private static final int HANDLE_BOTTOM_LEFT = 4;

    /**
     * -1 means no corner is being dragged; set on ACTION_DOWN and cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    private int activeHandle = -1;  // 当前活动角
    /**
     * Stays 0, so moving and resizing may reach the view's edges.
     */
    private int padding = 0;// 裁剪框边距

    /**
     * Both defaults are replaced in init with 2dp and 18dp.
     */
    private int strokeWidth = 6;    // 厚度
    private int handleSize = 20;    // 角宽度
    private RectF touchRect = new RectF();
    private RectF cropRect = new RectF();      // 裁剪窗口

    private int position;
    private float touchRawX;
    private float touchRawY;
    /**
     * Starts true so ACTION_MOVE does nothing until a press inside the rectangle arms the
     * one-second timer.
     */
    private boolean longPressCancelled = true;
    private int downRawX;
    private int downRawY;

    /**
     * All three constructors repeat the same paint and gesture setup, so a change to one must be
     * copied to the other two.
     */
    public FrameOverlayView(Context context) {
        super(context);

        // The software layer gives the view its own offscreen bitmap, which lets the CLEAR pass in
        // onDraw erase only this view's pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DisplayUtils.dp2px(getContext(), 2));
        // Dash pattern: 5 px drawn, then a 5 px gap.
        borderPaint.setPathEffect(new DashPathEffect(new float[]{5f, 5f}, 0f));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        maskPaint.setColor(getResources().getColor(R.color.red_34));
        init();
    }

    public FrameOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DisplayUtils.dp2px(getContext(), 2));
        borderPaint.setPathEffect(new DashPathEffect(new float[]{5f, 5f}, 0f));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        maskPaint.setColor(getResources().getColor(R.color.red_34));
        init();
    }

    public FrameOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DisplayUtils.dp2px(getContext(), 2));
        borderPaint.setPathEffect(new DashPathEffect(new float[]{5f, 5f}, 0f));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        maskPaint.setColor(getResources().getColor(R.color.red_34));
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.argb(0, 0, 0, 0));

        // Order matters: the stroke straddles the rectangle's edge, so the CLEAR pass then erases
        // its inner half and anything below, leaving only the outer half of the dashed border, and
        // the mask fill finally tints the inside.
        canvas.drawRect(cropRect, borderPaint);

        canvas.drawRect(cropRect, clearPaint);

        canvas.drawRect(cropRect.left, cropRect.top,cropRect.right,cropRect.bottom, maskPaint);
    }

    // 在四个角绘制缩放图标
    private void drawZoomHandles(Canvas canvas) {
        // Each icon is 20dp square and offset by 10dp so it is centred on its corner; the drawable
        // is converted and scaled anew for each of the four corners. Setting the stroke width here
        // also changes the border width for later draws.
        borderPaint.setStrokeWidth(strokeWidth);
        canvas.drawBitmap(BitmapUtils.scaleBitmap(BitmapUtils.drawableToBitmap(getResources().getDrawable(R.mipmap.ic_zoom)),
                        DisplayUtils.dp2px(getContext(), 20), DisplayUtils.dp2px(getContext(), 20)),
                cropRect.left - DisplayUtils.dp2px(getContext(), 10),
                cropRect.top - DisplayUtils.dp2px(getContext(), 10), null);
        canvas.drawBitmap(BitmapUtils.scaleBitmap(BitmapUtils.drawableToBitmap(getResources().getDrawable(R.mipmap.ic_zoom)),
                        DisplayUtils.dp2px(getContext(), 20), DisplayUtils.dp2px(getContext(), 20)),
                cropRect.right - DisplayUtils.dp2px(getContext(), 10),
                cropRect.top - DisplayUtils.dp2px(getContext(), 10), null);
        canvas.drawBitmap(BitmapUtils.scaleBitmap(BitmapUtils.drawableToBitmap(getResources().getDrawable(R.mipmap.ic_zoom)),
                        DisplayUtils.dp2px(getContext(), 20), DisplayUtils.dp2px(getContext(), 20)),
                cropRect.right - DisplayUtils.dp2px(getContext(), 10),
                cropRect.bottom - DisplayUtils.dp2px(getContext(), 10), null);
        canvas.drawBitmap(BitmapUtils.scaleBitmap(BitmapUtils.drawableToBitmap(getResources().getDrawable(R.mipmap.ic_zoom)),
                        DisplayUtils.dp2px(getContext(), 20), DisplayUtils.dp2px(getContext(), 20)),
                cropRect.left - DisplayUtils.dp2px(getContext(), 10),
                cropRect.bottom - DisplayUtils.dp2px(getContext(), 10), null);
    }

    // make a dashed line
    private void drawDashLine(Canvas canvas, float startX, float startY, int lengthX, int lengthY) {
        // borderPaint carries the dash effect, so this line comes out dashed.
        canvas.drawLine(startX, startY, startX + lengthX, startY + lengthY, borderPaint);
    }

    // 最小宽度与高度
    private float minWidth() {
        // With handleSize at 18dp after init, the rectangle cannot be resized below 36dp on a
        // side; at density 3 that is 108 px.
        return handleSize * 2;
    }

    private float minHeight() {
        return handleSize * 2;
    }

    // 选中处理点，若用户触摸了处理点
    private boolean selectHandleAt(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The hit square extends handleSize on each side of the finger; corners are tried
                // in the order top-left, top-right, bottom-right, bottom-left, and the first one
                // inside wins.
                float r = handleSize;
                touchRect.set(ev.getX() - r, ev.getY() - r, ev.getX() + r, ev.getY() + r);
                if (touchRect.contains(cropRect.left, cropRect.top)) {
                    activeHandle = HANDLE_TOP_LEFT;
                    return true;
                } else if (touchRect.contains(cropRect.right, cropRect.top)) {
                    activeHandle = HANDLE_TOP_RIGHT;
                    return true;
                } else if (touchRect.contains(cropRect.right, cropRect.bottom)) {
                    activeHandle = HANDLE_BOTTOM_RIGHT;
                    return true;
                } else if (touchRect.contains(cropRect.left, cropRect.bottom)) {
                    activeHandle = HANDLE_BOTTOM_LEFT;
                    return true;
                }
                break;
            // Clearing the handle ends the drag; returning false lets the event still reach the
            // gesture detector.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activeHandle = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves only resize when a corner was picked on ACTION_DOWN; otherwise dragHandle
                // returns false.
                return dragHandle(ev);
            default:
                break;
        }
        return false;
    }

    // 拖动处理点，如果用户拖动了处理点
    private boolean dragHandle(MotionEvent ev) {
        // The dragged corner follows the finger while the opposite corner stays fixed; for
        // example, top-right takes the finger's y as top and its x as right.
        switch (activeHandle) {
            case HANDLE_TOP_LEFT:    // top-left
                setCropBounds(ev.getX(), ev.getY(), cropRect.right, cropRect.bottom);
                return true;
            case HANDLE_TOP_RIGHT:    // top-right
                setCropBounds(cropRect.left, ev.getY(), ev.getX(), cropRect.bottom);
                return true;
            case HANDLE_BOTTOM_RIGHT:    // bottom-right
                setCropBounds(cropRect.left, cropRect.top, ev.getX(), ev.getY());
                return true;
            case HANDLE_BOTTOM_LEFT:    // bottom-left
                setCropBounds(ev.getX(), cropRect.top, cropRect.right, ev.getY());
                return true;
        }
        return false;
    }

    // 初始化手势与尺寸
    private void init() {
        Log.e("init", "init");
        // gestureListener is a field initializer, which runs before the constructor body, so it is
        // already set here.
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        // Replaces the field defaults with density-scaled sizes.
        handleSize = DisplayUtils.dp2px(getContext(), 18);
        strokeWidth = DisplayUtils.dp2px(getContext(), 2);
    }

    // init crop rect
    private void initCropRect(int w, int h) {
        // Example at density 3 in a 1080x1920 view: left and top 30, right 216, bottom 384.
        cropRect.left = DisplayUtils.dp2px(getContext(), 10);
        cropRect.top = DisplayUtils.dp2px(getContext(), 10);
        cropRect.right = w / 5;
        cropRect.bottom = h / 5;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("onSizeChanged", w + ":" + h + ":" + oldw + ":" + oldh);
        // Runs only on the first layout, so later size changes keep the user's rectangle as it is
        // rather than rescaling it.
        if (oldw == 0 && oldh == 0) {
            initCropRect(w, h);
        }
    }

    private void dispatchClick() {
        // listener must have been set through setOnPositionClickListener before a long press
        // completes.
        listener.onPositionClick(this, position);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Tests the view-local press against a 20dp square around the bottom-left corner;
                // -1 marks a press anywhere else.
                if (event.getX() > cropRect.left - DisplayUtils.dp2px(getContext(), 10) && event.getX() < cropRect.left + DisplayUtils.dp2px(getContext(), 10)
                        && event.getY() < cropRect.bottom + DisplayUtils.dp2px(getContext(), 10) && event.getY() > cropRect.bottom - DisplayUtils.dp2px(getContext(), 10)) {
                    downRawX = (int) event.getRawX();
                    downRawY = (int) event.getRawY();
                } else {
                    downRawX = -1;
                    downRawY = -1;
                }
                // Raw screen coordinates are the start point for the movement check that cancels a
                // long press.
                touchRawX = event.getRawX();
                touchRawY = event.getRawY();

                int[] location = new int[2];
                this.getLocationOnScreen(location);
                // Subtracting the view's screen offset turns raw coordinates into view
                // coordinates; the inside test that follows excludes the edges.
                float tempX = event.getRawX() - location[0];
                float tempY = event.getRawY() - location[1];
                if (tempX > cropRect.left
                        && tempX < cropRect.right
                        && tempY > cropRect.top
                        && tempY < cropRect.bottom) {
                    longPressCancelled = false;
                    postDelayed(longPressRunnable, 1000);
                }


                break;
            case MotionEvent.ACTION_MOVE:
                if (longPressCancelled) {
                    break;
                }
                // A move of 10 raw pixels or more on either axis cancels the pending long press.
                if ((Math.abs(event.getRawX() - touchRawX) >= 10
                        || Math.abs(event.getRawY() - touchRawY) >= 10)) {
                    longPressCancelled = true;
                    removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancelling here stops a click from firing after the finger lifts early.
                removeCallbacks(longPressRunnable);
                break;
        }

        boolean ret = selectHandleAt(event);

        if (!ret) {
            // The 60 px margin is not density-scaled; it lets a drag that starts just outside the
            // rectangle still move it.
            RectF rectF = new RectF(cropRect.left - 60, cropRect.top - 60, cropRect.right + 60, cropRect.bottom + 60);
            if (rectF.contains(event.getX(), event.getY())) {
                gestureDetector.onTouchEvent(event);
                ret = true;
            }
        }

        // Returning false on ACTION_DOWN makes Android stop sending the rest of that gesture here,
        // so touches away from the rectangle pass to views beneath.
        return ret;
    }

    // 设置裁剪框边界
    private void setCropBounds(float left, float top, float right, float bottom) {
        // bottom
        if (bottom - top < minHeight()) {
            // A too-short height keeps the old top and bottom. Width is checked separately, so a
            // bottom-right drag that leaves the height at 50 px against a 108 px minimum can still
            // change the width.
            top = cropRect.top;
            bottom = cropRect.bottom;
        }
        if (right - left < minWidth()) {
            left = cropRect.left;
            right = cropRect.right;
        }
        // Clamping to the padded view bounds happens after the minimum-size check.
        left = Math.max(padding, left);
        top = Math.max(padding, top);
        right = Math.min(getWidth() - padding, right);
        bottom = Math.min(getHeight() - padding, bottom);

        cropRect.set(left, top, right, bottom);
        invalidate();
    }

    // 在处理裁剪边框移动
    private void moveCropRect(float dx, float dy) {
        // GestureDetector distances are the previous position minus the current one, so the
        // rectangle is offset by their negatives; dx and dy are first shrunk so that no edge
        // crosses the padded view bounds. Example: with left at 5 and dx 8, dx becomes 5 and left
        // lands at 0.
        if (dx > 0) {
            if (cropRect.left - dx < padding) {
                dx = cropRect.left - padding;
            }
        } else {
            if (cropRect.right - dx > getWidth() - this.padding) {
                dx = cropRect.right - getWidth() + this.padding;
            }
        }
        // The vertical limits are applied the same way for both directions.
        if (cropRect.top - dy < padding) {
            dy = cropRect.top - padding;
        } else if (cropRect.bottom - dy > getHeight() - this.padding) {
            dy = cropRect.bottom - getHeight() + this.padding;
        }
        cropRect.offset(-dx, -dy);
        invalidate();
    }

    public Rect getCropRect() {
        // Fractions are truncated, and a new Rect is returned, so callers cannot change cropRect
        // through it.
        Rect rc = new Rect();
        rc.left = (int) cropRect.left;
        rc.top = (int) cropRect.top;
        rc.right = (int) cropRect.right;
        rc.bottom = (int) cropRect.bottom;
        return rc;
    }

    /**
     * Called on a completed long press with this view and its position.
     */
    private OnPositionClickListener listener;

    public interface OnPositionClickListener {
        void onPositionClick(View v, int pos);
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        listener = onPositionClickListener;
    }

    /**
     * Opaque value handed back unchanged to the listener.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Receives only the events that onTouchEvent forwards: those within the 60 px margin that were
     * not claimed by a corner.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        // 在用户在触摸拖动
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            moveCropRect(distanceX, distanceY);
            return true;
        }
    };

    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // The second post defers dispatchClick to a later pass of the main loop; once this
            // outer run has started, removeCallbacks can no longer cancel that inner post.
            post(new Runnable() {
                @Override
                public void run() {
                    FrameOverlayView.this.dispatchClick();
                }
            });
        }
    };
}
