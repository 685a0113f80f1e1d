package com.quadalin.wannengcamera.utils

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.delay

suspend fun showFwSm(linear: LinearLayout, isMore: Boolean, listener: (Bitmap) -> Unit) {
    // Capture the layout first, then hide it unless more content is shown
    val bitmap: Bitmap = BitmapUtils.processor.viewToBitmap(linear)
    // The delay comes after capture, so it holds back only the callback and the hiding.
    delay(if (isMore) 0L else 1000L)
    listener(bitmap)
    // The view is hidden only after listener has the bitmap.
    linear.visibility = if (isMore) View.VISIBLE else View.GONE
}
