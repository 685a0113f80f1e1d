/*
 * Lets a PhotoEditMainActivity2 instance receive a Boolean through a Kotlin one-argument function;
 * invoke throws ClassCastException if given anything other than a Boolean or null.
 */
package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

/**
 * Forwards the Boolean argument to onSyncResult. Always returns null.
 */
public final class ToggleCallback implements Function1 {
    public final PhotoEditMainActivity2 $this;

    public ToggleCallback(PhotoEditMainActivity2 photoEditMainActivity2) {
        this.$this = photoEditMainActivity2;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$this.onSyncResult((Boolean) obj);
        return null;
    }
}
