// Stands for BaseRecyclerViewAdapterHelper 2.x's OnItemDragListener under its obfuscated name.
package com.chad.library.b.a.i;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

public interface d_2 extends OnItemDragListener {
    /** onItemDragEnd */
    void a(RecyclerView.ViewHolder holder, int pos);

    /** onItemDragMoving */
    void b(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    /** onItemDragStart */
    void c(RecyclerView.ViewHolder holder, int pos);

    @Override
    default void onItemDragStart(RecyclerView.ViewHolder holder, int pos) { c(holder, pos); }

    @Override
    default void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) { b(source, from, target, to); }

    @Override
    default void onItemDragEnd(RecyclerView.ViewHolder holder, int pos) { a(holder, pos); }
}
