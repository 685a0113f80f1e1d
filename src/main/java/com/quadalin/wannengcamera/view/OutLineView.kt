package com.quadalin.wannengcamera.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of a watermark part (a logo or a background) whose outline can be rounded: when
 * rounded it is clipped to 10dp corners.
 */
class OutLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, view.resources.displayMetrics.density * 10f)
            }
        }
    }

    fun setRounded(rounded: Boolean) {
        clipToOutline = rounded
        invalidate()
    }
}
