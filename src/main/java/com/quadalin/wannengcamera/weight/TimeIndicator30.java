/*
 * A vertical LinearLayout of two TextViews built in code, time above date, which callers fill with
 * text. Subclasses reach both views through the protected fields to rearrange them.
 */
package com.quadalin.wannengcamera.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Time of the watermark in large type with its date in small type under it.
 */
public class TimeIndicator30 extends LinearLayout {
    protected final TextView timeView;
    protected final TextView dateView;

    public TimeIndicator30(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        timeView = new TextView(context);
        dateView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        dateView.setTextColor(Color.WHITE);
        timeView.setTextSize(28f);
        dateView.setTextSize(12f);
        addView(timeView);
        addView(dateView);
    }

    public void setTime(String time) {
        timeView.setText(time);
    }

    public void setTimeText(String time) {
        setTime(time);
    }

    public void setDate(String date) {
        dateView.setText(date);
    }

    public String getDate() {
        return dateView.getText().toString();
    }

    /** The date at 12sp times the watermark size. */
    public void setDateText(String date, float size) {
        setDate(date);
        dateView.setTextSize(12f * size);
        // The time scales along with the date, and both start from the base sizes, so repeated
        // calls don't compound: size 1.5 gives 18sp and 42sp.
        timeView.setTextSize(28f * size);
    }
}
