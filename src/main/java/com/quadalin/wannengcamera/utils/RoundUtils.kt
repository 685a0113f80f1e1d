/*
 * Switches rounded-corner clipping on a view.
 */
package com.quadalin.wannengcamera.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 品牌图圆角：开启时按 8dp 圆角裁剪视图
 */
object RoundUtils {
    fun setRound(view: View, round: Boolean) {
        // The radius is 8 dp in pixels, for example 24 px at density 3.
        val radius = 8 * view.resources.displayMetrics.density
        view.outlineProvider = if (round) object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) = outline.setRoundRect(0, 0, v.width, v.height, radius)
        } else ViewOutlineProvider.BACKGROUND
        view.clipToOutline = round
    }
}
