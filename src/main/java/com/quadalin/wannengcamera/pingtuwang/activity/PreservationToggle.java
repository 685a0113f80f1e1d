/*
 * A stateless singleton Kotlin callback that casts its argument to Boolean, passes it to
 * PreservationAct.access$6600, and returns null.
 */
package com.quadalin.wannengcamera.pingtuwang.activity;

import kotlin.jvm.functions.Function1;

public final class PreservationToggle implements Function1 {
    public static final PreservationToggle INSTANCE = new PreservationToggle();

    private PreservationToggle() {}

    @Override
    public final Object invoke(Object obj) {
        PreservationAct.access$6600((Boolean) obj);
        return null;
    }
}
