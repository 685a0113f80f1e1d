/*
 * RecyclerView that swaps its own visibility with that of a separate empty view, based on whether
 * the adapter has any items. An observer on the current adapter and the setters call
 * updateEmptyState. Nothing is toggled until both an empty view and an adapter are set.
 */
package com.quadalin.wannengcamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 一个简单的实现，当 RecyclerView 数据为空时，显示空数据页面
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only events that can change the item count are handled; range-changed and moved events keep
     * the same visibility.
     */
    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void updateEmptyState() {
        if (emptyView != null && getAdapter() != null) {
            // An item count of 0 shows the empty view and hides this list (GONE); any other count
            // does the reverse.
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyState();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first so its later changes no longer affect visibility.
        Adapter currentAdapter = getAdapter();
        if (currentAdapter != null) {
            currentAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        // Runs after the swap so visibility matches the new adapter, or stays as it is when the
        // adapter is null.
        updateEmptyState();
    }
}
