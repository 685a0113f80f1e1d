package com.zenrelor.pictureold.lib.d0;

import android.content.Context;

/** c(): the screen width in pixels. */
public final class i_2 {
    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
