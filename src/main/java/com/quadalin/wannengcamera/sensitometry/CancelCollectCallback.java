/*
 * Packs a CustomWatermarkHolder, an adapter and a row position into a one-argument Kotlin
 * function. Invoking it casts the argument to String, passes all four values to the holder's
 * onCancelCollect and returns null. The position is fixed when the callback is built.
 */
package com.quadalin.wannengcamera.sensitometry;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.functions.Function1;

public final class CancelCollectCallback implements Function1 {
    public final CustomWatermarkHolder holder;
    public final BaseQuickAdapter adapter;
    public final int position;

    public CancelCollectCallback(CustomWatermarkHolder holder, BaseQuickAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is neither a String nor null fails the cast with a ClassCastException.
        this.holder.onCancelCollect(this.adapter, this.position, (String) obj);
        return null;
    }
}
