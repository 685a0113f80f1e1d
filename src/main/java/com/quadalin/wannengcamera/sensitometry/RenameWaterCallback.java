/*
 * Packs a CustomWatermarkHolder, a WaterBean, an adapter and a row position into a two-argument
 * Kotlin function. Invoking it passes those values and both arguments, cast to String, to the
 * holder's renameWaterAndReturn and returns null.
 */
package com.quadalin.wannengcamera.sensitometry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.model.WaterBean;

import kotlin.jvm.functions.Function2;

public final class RenameWaterCallback implements Function2 {
    public final CustomWatermarkHolder holder;
    public final WaterBean waterBean;
    public final BaseQuickAdapter adapter;
    public final int position;

    public RenameWaterCallback(CustomWatermarkHolder holder, WaterBean waterBean, BaseQuickAdapter adapter, int position) {
        this.holder = holder;
        this.waterBean = waterBean;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Argument order is kept: the first argument fills the fourth parameter and the second
        // fills the fifth.
        this.holder.renameWaterAndReturn(this.waterBean, this.adapter, this.position, (String) obj, (String) obj2);
        return null;
    }
}
