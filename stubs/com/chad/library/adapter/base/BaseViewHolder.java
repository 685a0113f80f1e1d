// Stands for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (package com.chad.library.adapter.base):
// the served 3.0.14 holder plus the 2.x members the code calls.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    /** 2.x: a tap on the view goes to the adapter's item-child click listener. */
    public BaseViewHolder addOnClickListener(@IdRes int... viewIds) {
        for (int id : viewIds) {
            View view = getViewOrNull(id); // 2.x skips a view the row doesn't have
            if (view == null) continue;
            view.setClickable(true);
            view.setOnClickListener(v -> {
                RecyclerView.Adapter<?> adapter = getBindingAdapter();
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if (adapter instanceof com.chad.library.b.a.c_2) {
                    ((com.chad.library.b.a.c_2<?, ?>) adapter).dispatchChildClick(v, position);
                } else if (adapter instanceof BaseQuickAdapter) {
                    BaseQuickAdapter<?, ?> quick = (BaseQuickAdapter<?, ?>) adapter;
                    if (quick.getOnItemChildClickListener() == null) return;
                    quick.getOnItemChildClickListener().onItemChildClick(quick, v, position - quick.getHeaderLayoutCount());
                }
            });
        }
        return this;
    }

    /** 2.x meaning: visible when true, GONE when false (3.x takes "is gone"). */
    @Override
    public BaseViewHolder setGone(int viewId, boolean visible) {
        super.setGone(viewId, !visible);
        return this;
    }
}
