/*
 * Caps the height handed to RecyclerView's measuring, so the list wraps its content up to
 * maxHeight and scrolls beyond it.
 */
package com.quadalin.wannengcamera.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that grows with its content up to android:maxHeight (200dp when unset) and then
 * scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private final int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = array.getDimensionPixelSize(0, (int) (200 * getResources().getDisplayMetrics().density));
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int mode = View.MeasureSpec.getMode(heightSpec);
        // An exact height from the parent wins over maxHeight.
        if (mode == View.MeasureSpec.EXACTLY) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        // AT_MOST takes the smaller cap and UNSPECIFIED takes maxHeight. At density 3 with no
        // attribute, a 400 px limit stays 400 and an unbounded parent gets 600.
        int limit = mode == View.MeasureSpec.AT_MOST
                ? Math.min(View.MeasureSpec.getSize(heightSpec), maxHeight) : maxHeight;
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST));
    }
}
