/*
 * Forwards each bitmap to a nullable listener; because of !!, a null listener throws
 * NullPointerException on invoke.
 */
package com.quadalin.wannengcamera.utils

import android.graphics.Bitmap

class BitmapCallbackForwarder(
    private val listener: ((Bitmap) -> Unit)?
) : (Bitmap) -> Unit {

    override fun invoke(it: Bitmap) {
        listener!!.invoke(it)
    }
}
