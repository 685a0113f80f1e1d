package com.utils.toolbox.image;

import android.graphics.Bitmap;

/** Bitmap scaling. */
public class BitmapTools {
    public static final BitmapTools instance = new BitmapTools();

    /** The bitmap scaled to exactly width x height. */
    public Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
