/*
 * Square view that draws a 180-tick circular gauge and colours part of it red according to
 * percent. onMeasure makes the view square, and onDraw walks the ticks, picks a colour for each,
 * then draws a short radial line. The radius is fixed at 75dp and is centred on half the measured
 * width, so the dial does not scale with the view.
 */
package com.quadalin.wannengcamera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class GradientProgressBar extends View {

    private Paint paint;
    /**
     * Compared against tick indices 0 to 179 in onDraw.
     */
    private int percent = 0;

    public GradientProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public GradientProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public GradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
    }

    public void setPercent(int percen) {
        this.percent = percen;
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = SizeUtils.dp2px(150) / 2f;
        int width = getMeasuredWidth();
        int center = width / 2;
        // Each step is 2 degrees, since the angle is i*PI/90. With y = center + r*cos, i = 0 is at
        // the bottom and i = 90 is at the top.
        for (float i = 0; i < 180; i++) {
            if (percent < 90) {
                // Below 90, red ticks start at the top and go on for percent ticks; for example,
                // percent 30 colours indices 90 to 119.
                if (i < 90) {
                    paint.setColor(Color.WHITE);
                } else if (i >= 90 && i < (90 + percent)) {
                    paint.setColor(Color.RED);
                } else {
                    paint.setColor(Color.WHITE);
                }
            } else {
                // At 90 or above, red covers indices from percent-90 (exclusive) up to 90; for
                // example, percent 120 colours 31 to 90.
                if (i > (90 - (180 - percent)) && i <= 90) {
                    paint.setColor(Color.RED);
                } else {
                    paint.setColor(Color.WHITE);
                }
            }

            float startX, startY, endX, endY;// 初始化画线的坐标
            if (i == 90) {// 到90时，对应圆的顶部，刻度画得更长
                // The top tick starts 35 px in from the rim instead of 25, so it is drawn longer.
                startX = (float) (center + (radius - 35) * Math.sin(i * Math.PI / 90));// 获取线的起始点的x坐标
                startY = (float) (center + (radius - 35) * Math.cos(i * Math.PI / 90));// 获取线的起始点的y坐标
            } else {
                startX = (float) (center + (radius - 25) * Math.sin(i * Math.PI / 90));
                startY = (float) (center + (radius - 25) * Math.cos(i * Math.PI / 90));
            }
            // The outer end is on the 75dp radius, moved by 1 px in both x and y.
            endX = (float) (center + (radius) * Math.sin(i * Math.PI / 90) + 1);
            endY = (float) (center + (radius) * Math.cos(i * Math.PI / 90) + 1);
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Both sides take the smaller measured size, so the view is always square and centre
        // serves as both x and y.
        setMeasuredDimension(Math.min(width, height), Math.min(width, height)); // 保证视图恒为正方形
    }
}
