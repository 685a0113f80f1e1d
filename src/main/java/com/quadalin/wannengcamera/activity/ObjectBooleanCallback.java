package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

/**
 * Pairs the captured model with the Boolean argument for onWaterChoice. Always returns
 * null.
 */
public final class ObjectBooleanCallback implements Function1 {
    public final PhotoEditMainActivity2 $this;
    public final Object $model;

    public ObjectBooleanCallback(PhotoEditMainActivity2 photoEditMainActivity2, Object obj) {
        this.$this = photoEditMainActivity2;
        this.$model = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$this.onWaterChoice(this.$model, (Boolean) obj);
        return null;
    }
}
