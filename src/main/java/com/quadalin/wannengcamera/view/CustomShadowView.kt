/*
 * Draws a 12-pixel vertical line down the left edge, 500 pixels long, in the colour given to
 * setColor, with a grey shadow offset right and down. Nothing is drawn until setColor has created
 * the paint.
 */
package com.quadalin.wannengcamera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.LogUtils

class CustomShadowView: View {
    private var color = "#FFFFFF"
    private var shadowPaint: Paint? = null

    constructor(mContext: Context, attrs: AttributeSet?): super(mContext, attrs)

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setColor(color: String) {
        this.color = color
        shadowPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            setColor(Color.parseColor(this@CustomShadowView.color))
            strokeWidth = 12f
        }
        LogUtils.e("颜色值：$color")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        shadowPaint?.let {
            it.setShadowLayer(1f, 3f, 1f, Color.parseColor("#CC555555"))
            canvas.drawLine(0f, 0f, 0f, 500f, it)
        }
    }

}
