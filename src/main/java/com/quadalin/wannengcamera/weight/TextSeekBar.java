/*
 * Maps the raw 0..100 progress linearly onto min..max through getValue, which both the drawing and
 * the listeners read. A single internal SeekBar listener forwards every progress change, from the
 * user or from code, to the two optional listeners and then redraws. The many setters and listener
 * setters are aliases of the same few calls.
 */
package com.quadalin.wannengcamera.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar whose 0..100 progress stands for a value from min to max (setRange takes max first).
 * The value is drawn over the thumb and the two labels under the ends.
 */
public class TextSeekBar extends AppCompatSeekBar {

    public interface OnValueChangeListener {
        void onValueChange(int value);
    }

    public interface OnProgressListener {
        void onProgress(float value);
    }

    private int min = 0;
    private int maxValue = 100;
    private String startLabel = "";
    private String endLabel = "";
    private OnValueChangeListener valueListener;
    private OnProgressListener progressListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // SeekBar keeps one change listener, so a later setOnSeekBarChangeListener call would
        // replace this one and stop the value listeners and the redraws.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so setting the progress from code notifies too. Both
                // listeners get the same whole value, the second one as a float.
                if (valueListener != null) valueListener.onValueChange(getValue());
                if (progressListener != null) progressListener.onProgress(getValue());
                invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * This only redraws; the listeners hear nothing until the progress next changes.
     */
    public void setRange(int max, int min) {
        this.maxValue = max;
        this.min = min;
        invalidate();
    }

    public void setLabels(String start, String end) {
        startLabel = start;
        endLabel = end;
        invalidate();
    }

    /** The value the bar stands for: 50 on a 50..150 bar is min, progress 100 is max. */
    public int getValue() {
        // Integer division truncates: on 50..150, progress 33 gives 83, and on 0..10, progress 55
        // gives 5.
        return min + getProgress() * (maxValue - min) / 100;
    }

    public void setSeekProgress(int progress) {
        setProgress(progress);
    }

    /**
     * Takes a progress in 0..100, not a value in min..max; setProgress clamps anything outside
     * that range.
     */
    public void setValue(int progress) {
        setProgress(progress);
    }

    public void setProgressValue(int progress) {
        setProgress(progress);
    }

    public int getProgressValue() {
        return getProgress();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        valueListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        setOnValueChangeListener(listener);
    }

    public void setOnProgressChangedListener(OnValueChangeListener listener) {
        setOnValueChangeListener(listener);
    }

    /** Redraws the value; the listeners hear of changes of the progress only, not of the bar's start. */
    public void refreshProgress() {
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // The value's centre follows the thumb across the padded width, with its baseline one text
        // size from the top. The labels are centred on the padded ends, 2 px above the bottom.
        float x = getPaddingLeft() + available * getProgress() / 100f;
        canvas.drawText(String.valueOf(getValue()), x, textPaint.getTextSize(), textPaint);
        canvas.drawText(startLabel, getPaddingLeft(), getHeight() - 2, textPaint);
        canvas.drawText(endLabel, getWidth() - getPaddingRight(), getHeight() - 2, textPaint);
    }
}
