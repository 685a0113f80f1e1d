package com.zenrelor.pictureold.lib.d0;

import android.os.Build;

/** isAndroidQ(): whether the device runs Android 10 (Q) or later. */
public final class SdkVersion {
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
