/*
 * Lets a PhotoEditMainActivity2 instance be passed where a Kotlin one-argument function is
 * expected; an argument that is neither a Boolean nor null makes invoke throw ClassCastException.
 */
package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

/**
 * Forwards the Boolean argument to onPermissionResult. Always returns null.
 */
public final class FilterCallback implements Function1 {
    public final PhotoEditMainActivity2 $this;

    public FilterCallback(PhotoEditMainActivity2 photoEditMainActivity2) {
        this.$this = photoEditMainActivity2;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$this.onPermissionResult((Boolean) obj);
        return null;
    }
}
