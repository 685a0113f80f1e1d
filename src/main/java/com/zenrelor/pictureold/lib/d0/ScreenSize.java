package com.zenrelor.pictureold.lib.d0;

import android.content.Context;

/** width(): the screen width in pixels. */
public final class ScreenSize {
    public static int width(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
