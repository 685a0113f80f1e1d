/*
 * LinearLayoutManager whose scrolling in either direction is allowed only when isScrollEnabled is
 * true and the base manager would scroll.
 */
package com.quadalin.wannengcamera.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {

    /**
     * Starts false and nothing in this class changes it, so both directions report that they
     * cannot scroll.
     */
    private boolean isScrollEnabled = false;

    public CustomLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
