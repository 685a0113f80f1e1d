package com.quadalin.wannengcamera.utils

import android.view.View

/**
 * Hands the view's size to the listener once it has been laid out.
 */
object ViewSizeUtils {
    fun getViewSize(view: View, listener: (width: Int, height: Int) -> Unit) {
        view.post { listener(view.width, view.height) }
    }
}
