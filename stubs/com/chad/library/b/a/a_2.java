// Stands for BaseRecyclerViewAdapterHelper 2.x's BaseItemDraggableAdapter under its obfuscated name:
// the c_2 adapter with the served 3.0.14 drag module.
package com.chad.library.b.a;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.List;

public abstract class a_2<T, K extends e_2> extends c_2<T, K> {
    public a_2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseDraggableModule getDraggableModule() {
        return quick().getDraggableModule();
    }

    /** enableDragItem */
    public void K1(ItemTouchHelper itemTouchHelper) {
        getDraggableModule().setItemTouchHelper(itemTouchHelper);
        getDraggableModule().setDragEnabled(true);
    }

    /** setOnItemDragListener */
    public void Y1(OnItemDragListener listener) {
        getDraggableModule().setOnItemDragListener(listener);
    }
}
