/*
 * Stateless singleton Kotlin function that casts its argument to Boolean, passes it to
 * PhotoEditMainActivity.access$16200 and returns null.
 */
package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

public final class EnableCallback implements Function1 {
    public static final EnableCallback INSTANCE = new EnableCallback();

    private EnableCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        PhotoEditMainActivity.access$16200((Boolean) obj);
        return null;
    }
}
