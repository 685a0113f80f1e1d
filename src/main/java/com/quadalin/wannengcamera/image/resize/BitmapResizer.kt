package com.quadalin.wannengcamera.image.resize

import android.graphics.Bitmap

/** Scales a bitmap to a given size. */
object BitmapResizer {
    @JvmStatic
    fun resize(bitmap: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
}
