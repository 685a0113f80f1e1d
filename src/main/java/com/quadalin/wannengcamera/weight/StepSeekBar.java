package com.quadalin.wannengcamera.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextSeekBar with the calls of the corner watermark and time background screens: step the
 * progress, read it back, side texts and a listener handed the value.
 */
public class StepSeekBar extends TextSeekBar {

    public interface OnProgressChanged {
        void onChanged(int value);
    }

    private int style;

    public StepSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the current value before the first move. */
    public void initText() {
        invalidate();
    }

    public void setSideText(String start, String end) {
        setLabels(start, end);
    }

    public int currentProgress() {
        return getProgress();
    }

    /** Set at once (not posted), so currentProgress reads the clamped value back. */
    public void updateProgress(int progress) {
        setProgress(progress);
    }

    public void setDefaultProgress(int progress) {
        setProgress(progress);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }

    public void setOnProgressChanged(OnProgressChanged listener) {
        setOnValueChangeListener(listener::onChanged);
    }
}
