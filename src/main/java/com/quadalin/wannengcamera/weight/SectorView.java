/*
 * Shows a progress pie. drawSector(process) renders into a new 20dp square bitmap an outer circle,
 * an inner circle inset by 4 pixels, and a filled wedge starting at the top and sweeping process ×
 * 360 degrees clockwise, then requests a redraw. onDraw only copies the latest bitmap to the
 * view's top-left, so nothing appears until drawSector is first called.
 */
package com.quadalin.wannengcamera.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.utils.toolbox.DisplayUtils;

public class SectorView extends View {
    private Paint innerPaint;//内圆颜色
    private Paint ringPaint;//外圆及扇形颜色
    public Bitmap bitmap;
    public Canvas canvas;
    private Context context;
    public SectorView(Context context) {
        this(context, null);
    }

    public SectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    private void initPaints() {
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);//抗锯齿
        innerPaint.setDither(true);//防抖动
        // The inner colour is read through the application context's resources, the ring colour
        // through the view's own.
        innerPaint.setColor(MyApplication.getContext().getResources().getColor(R.color.gray_text));
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setColor(getResources().getColor(R.color.gray_light));
        // The minimum width is 35dp, wider than the 20dp bitmap.
        this.setMinimumWidth(DisplayUtils.dpToPx(context, 35));

    }
    public void drawSector(float process) {//绘制实心扇形和圆环
        // Each call makes a new bitmap; process is a fraction, so 0.25 sweeps 90 degrees from 270
        // (twelve o'clock) to three o'clock.
        bitmap = Bitmap.createBitmap(DisplayUtils.dpToPx(context, 20),DisplayUtils.dpToPx(context, 20), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.save();
        canvas.drawOval(new RectF(0, 0, DisplayUtils.dpToPx(context, 20), DisplayUtils.dpToPx(context, 20)), ringPaint);//绘制外圆，Canvas类的方法
        // The 4-pixel inset is in raw pixels, not dp.
        canvas.drawOval(new RectF(4, 4, DisplayUtils.dpToPx(context, 20)-4, DisplayUtils.dpToPx(context, 20)-4), innerPaint);//绘制内圆，Canvas类的方法
        // The wedge uses the centre and the ring paint, and it is drawn over the inner circle, so
        // the covered part shows the ring colour.
        canvas.drawArc(new RectF(0, 0, DisplayUtils.dpToPx(context, 20), DisplayUtils.dpToPx(context, 20)), 270, process * 360, true, ringPaint);//绘制扇形，Canvas类的方法
        canvas.restore();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap!=null){
            canvas.drawBitmap(bitmap,0,0,ringPaint);
        }
    }



}
