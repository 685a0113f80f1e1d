package com.quadalin.wannengcamera.fragment;

import kotlin.j3.x.l_2;

/**
 * Keeps the tapped row's position until the permission result comes back, then casts that result
 * to Boolean and forwards both to the fragment.
 */
public final class FontSettingCallback implements l_2 {
    public final FontSettingFragment fragment;
    public final int position;

    public FontSettingCallback(FontSettingFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        fragment.onFontSelection(position, (Boolean) obj);
        return null;
    }
}
