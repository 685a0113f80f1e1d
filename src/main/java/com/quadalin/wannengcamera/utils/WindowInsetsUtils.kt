package com.quadalin.wannengcamera.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/**
 * Hands the system-bar insets a view receives to a callback.
 */
object WindowInsetsUtils {

    fun interface InsetsCallback {
        fun onInsets(view: View, insets: Insets)
    }

    @JvmStatic
    fun applyWindowInsets(callback: InsetsCallback, view: View, insets: WindowInsetsCompat) {
        callback.onInsets(view, insets.getInsets(WindowInsetsCompat.Type.systemBars()))
    }
}
