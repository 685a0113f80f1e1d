package com.quadalin.wannengcamera.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

/**
 * Short toast in the middle of the screen that shows a layout instead of a text.
 */
object LayoutToast {
    fun show(context: Context, layoutId: Int) {
        val toast = Toast(context.applicationContext)
        @Suppress("DEPRECATION")
        toast.view = LayoutInflater.from(context).inflate(layoutId, null)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
