// Stands for BaseRecyclerViewAdapterHelper 2.x's ItemDragAndSwipeCallback under its obfuscated name:
// the served 3.0.14 DragAndSwipeCallback of the adapter's drag module.
package com.chad.library.b.a.g;

import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;

public class a_2 extends DragAndSwipeCallback {
    public a_2(com.chad.library.b.a.a_2<?, ?> adapter) {
        super(adapter.getDraggableModule());
    }
}
