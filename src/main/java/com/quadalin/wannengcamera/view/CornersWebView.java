/*
 * WebView that clips its drawing to a rounded rectangle and ignores touch events. onMeasure
 * records the measured size. onDraw builds a rounded path of that size at the current scroll
 * offset and clips to it before the WebView draws. setCornerRadius sets the same radius on all
 * four corners.
 */
package com.quadalin.wannengcamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.util.Arrays;

import com.utils.toolbox.DisplayUtils;

public class CornersWebView extends WebView {

    private int viewWidth, viewHeight;  // 当前视图大小
    /**
     * Eight values, an x and y radius for each of the four corners, as Path.addRoundRect expects.
     */
    private float[] cornerRadii = {0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};  // 四个角的圆角半径
    private int scrollOffsetX, scrollOffsetY = 0;
    private float cornerRadius = 3;

    public CornersWebView(Context context) {
        this(context, null);
    }

    public CornersWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornersWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 3dp on every corner.
        int px = DisplayUtils.dp2px(context, 3f);
        cornerRadii[0] = px;
        cornerRadii[1] = px;
        cornerRadii[2] = px;
        cornerRadii[3] = px;
        cornerRadii[4] = px;
        cornerRadii[5] = px;
        cornerRadii[6] = px;
        cornerRadii[7] = px;
    }

    public void setCornerRadius(float virtualRadius) {
        this.cornerRadius = virtualRadius;
        // The radius is given in dp and converted to px for every entry.
        Arrays.fill(cornerRadii, DisplayUtils.dp2px(getContext(), virtualRadius));
        invalidate();
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means this view never handles touches itself, so gestures go to the
        // parent views.
        return false;
    }

    /**
     * 重写该方法实现 WebView 裁剪圆角的效果
     */
    @Override
    protected void onDraw(Canvas canvas) {
        scrollOffsetX = getScrollX();
        scrollOffsetY = getScrollY();
        Path path = new Path();
        // The canvas is in scrolled content coordinates, so the clip rectangle is moved by the
        // scroll offset to stay over the visible area.
        RectF rect = new RectF(scrollOffsetX, scrollOffsetY, scrollOffsetX + viewWidth, scrollOffsetY + viewHeight);
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * 在 onMeasure 的时候记录当前视图的大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is recorded here because onDraw needs the clip size and runs after measuring.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}
