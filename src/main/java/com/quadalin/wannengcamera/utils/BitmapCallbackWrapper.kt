/*
 * Named bitmap callback that hands each received bitmap to the wrapped listener unchanged.
 */
package com.quadalin.wannengcamera.utils

import android.graphics.Bitmap

class BitmapCallbackWrapper(
    private val listener: (Bitmap) -> Unit
) : (Bitmap) -> Unit {

    override fun invoke(it: Bitmap) {
        listener(it)
    }
}
