/*
 * Kotlin one-argument function that delivers a String path, together with the int captured at
 * construction, to PhotoEditMainActivity.onPathResult and returns null.
 */
package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

public final class PhotoPathCallback implements Function1 {
    public final PhotoEditMainActivity $this;
    public final int $this_run;

    public PhotoPathCallback(PhotoEditMainActivity photoEditMainActivity, int i) {
        this.$this = photoEditMainActivity;
        this.$this_run = i;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$this.onPathResult(this.$this_run, (String) obj);
        return null;
    }
}
