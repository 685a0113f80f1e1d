/*
 * Applies fixed pixel sizes and text styling to views; each function acts at once on the views it
 * is given and keeps no state.
 */
package com.quadalin.wannengcamera.utils

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quadalin.wannengcamera.R

/**
 * Small view settings the watermark helpers share: pixel size, gravity, bold and a thin shadow.
 */
object NumberUtils {
    fun setSize(view: View, width: Int, height: Int) {
        // A view with no layout params yet gets new ones; assigning them back below is what makes
        // the view take the new size.
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        lp.width = width
        lp.height = height
        view.layoutParams = lp
    }

    fun setGravity(gravity: Int, vararg views: TextView) = views.forEach { it.gravity = gravity }

    fun setBold(vararg views: TextView) = views.forEach { it.paintFlags = it.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG }

    fun setShadow(view: TextView) =
        view.setShadowLayer(1f, 0f, 1f, ContextCompat.getColor(view.context, R.color.color_8C8D8E))
}
