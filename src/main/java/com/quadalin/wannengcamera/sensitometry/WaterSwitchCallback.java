/*
 * Kotlin one-argument function that, when invoked, forwards a saved position, model and index
 * together with its Boolean argument to WatermarkDatabasePage.selectWatermark.
 */
package com.quadalin.wannengcamera.sensitometry;

import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;

import kotlin.jvm.functions.Function1;

public final class WaterSwitchCallback implements Function1 {
    public final WatermarkDatabasePage page;
    public final int position;

    public final BaseWaterModel model;

    public final int index;

    public WaterSwitchCallback(final WatermarkDatabasePage page,final  int position, final BaseWaterModel model, final int index) {
        this.page = page;
        this.position = position;
        this.model = model;
        this.index = index;
    }


    @Override
    public final Object invoke(Object p1) {
        // The argument is cast to Boolean, so a caller must pass one; the return value is always
        // null.
        this.page.selectWatermark(position,model,index, (Boolean)p1);
        return null;
    }
}
