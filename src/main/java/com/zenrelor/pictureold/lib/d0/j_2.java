package com.zenrelor.pictureold.lib.d0;

import android.os.Build;

/** a(): whether the device runs Android 10 (Q) or later. */
public final class j_2 {
    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
