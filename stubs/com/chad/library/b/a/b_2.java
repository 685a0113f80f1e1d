// Stands for BaseRecyclerViewAdapterHelper 2.x's BaseMultiItemQuickAdapter under its obfuscated name:
// one layout per item type, built on the c_2 adapter.
package com.chad.library.b.a;

import android.util.SparseIntArray;

import java.util.List;

public abstract class b_2<T extends com.chad.library.b.a.h.c_2, K extends e_2> extends c_2<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public b_2(List<T> data) {
        super(data);
    }

    /** addItemType */
    protected void I1(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int itemTypeAt(int position) {
        return O().get(position).getItemType();
    }

    @Override
    protected int layoutFor(int viewType) {
        return layouts.get(viewType);
    }
}
