// Stands for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity under its obfuscated name.
package com.chad.library.b.a.h;

public interface c_2 {
    int getItemType();
}
