/*
 * Adapts the Kotlin callback from the permission request into a call to
 * FontSettingFragment.onFontSelection, passing the row position captured when it was created.
 */
package com.quadalin.wannengcamera.fragment;

import kotlin.jvm.functions.Function1;

public final class FontSettingCallback implements Function1<Object, Object> {
    public final FontSettingFragment fragment;
    public final int position;

    public FontSettingCallback(FontSettingFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean, so any other type throws ClassCastException.
        fragment.onFontSelection(position, (Boolean) obj);
        return null;
    }
}
