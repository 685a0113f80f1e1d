// Stands for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder under its obfuscated name.
package com.chad.library.b.a;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class e_2 extends BaseViewHolder {
    public e_2(View view) {
        super(view);
    }

    /** addOnClickListener */
    public e_2 I(int viewId) {
        addOnClickListener(viewId);
        return this;
    }

    /** getView */
    public <T extends View> T Q(int viewId) {
        // Throws when the row lacks the view, as 3.x getView does, where 2.x's getView returns
        // null.
        return getView(viewId);
    }

    /** setGone (2.x meaning: visible when true) */
    public e_2 Z(int viewId, boolean visible) {
        setGone(viewId, visible);
        return this;
    }

    /** setImageResource */
    public e_2 c0(int viewId, int imageResId) {
        setImageResource(viewId, imageResId);
        return this;
    }

    /** setText */
    public e_2 t0(int viewId, CharSequence value) {
        setText(viewId, value);
        return this;
    }

    /** setTextColor */
    public e_2 u0(int viewId, int color) {
        setTextColor(viewId, color);
        return this;
    }

    /** setVisible */
    public e_2 x0(int viewId, boolean visible) {
        setVisible(viewId, visible);
        return this;
    }
}
