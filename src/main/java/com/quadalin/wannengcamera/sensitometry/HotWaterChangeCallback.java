/*
 * Packs a CustomWatermarkHolder, an index, a water model, a WaterBean and a row position into a
 * one-argument Kotlin function. Invoking it passes those captured values, plus the argument cast
 * to Boolean, to the holder's onHotWaterChanged and returns null.
 */
package com.quadalin.wannengcamera.sensitometry;

import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;
import com.http.model.WaterBean;

import kotlin.jvm.functions.Function1;

public final class HotWaterChangeCallback implements Function1 {
    public final CustomWatermarkHolder holder;
    public final int index;
    public final BaseWaterModel model;
    public final WaterBean waterBean;
    public final int position;

    public HotWaterChangeCallback(CustomWatermarkHolder holder, int index, BaseWaterModel model, WaterBean waterBean, int position) {
        this.holder = holder;
        this.index = index;
        this.model = model;
        this.waterBean = waterBean;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean and handed on as is, so a null argument arrives as null.
        // Any other type throws ClassCastException.
        this.holder.onHotWaterChanged(this.index, this.model, this.waterBean, this.position, (Boolean) obj);
        return null;
    }
}
