package com.quadalin.wannengcamera.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Download progress bar (0..100) that cannot be dragged and shows the percentage over its thumb.
 */
public class ProgressSeekBar extends AppCompatSeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setEnabled(false);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Safe from any thread: the new value is posted to the view. */
    public void updateProgress(int progress) {
        post(() -> setProgress(progress));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / 100f;
        canvas.drawText(getProgress() + "%", x, textPaint.getTextSize(), textPaint);
    }
}
