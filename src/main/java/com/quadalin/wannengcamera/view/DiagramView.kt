/*
 * Draws a repeated text watermark in translucent white over a text view. onDraw starts four runs
 * of ten copies each, from points set at fixed fractions of the width and height. updateText swaps
 * the repeated string.
 */
package com.quadalin.wannengcamera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils

class DiagramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var diagramText = "1111111111111111"
    private val paint: Paint

    init {
        paint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#33FFFFFF")
            isAntiAlias = true
            textSize = SizeUtils.dp2px(15f).toFloat()
        }
    }

    /**
     * There is no invalidate here, so the new text appears the next time the view draws.
     */
    fun updateText(string: String) {
        diagramText = string
    }

    /**
     * Each copy sits 70 dp further right and further down than the one before, so a run slopes at
     * 45 degrees. The canvas rotation is not restored, so it stays in force for later calls.
     */
    private fun drawTiled(canvas: Canvas, x: Float, y: Float, count: Int, rotate: Float) {
        val step = SizeUtils.dp2px(70f)
        canvas.rotate(rotate, x, y)
        for (i in 0 until count) {
            val offset = i * step
            canvas.drawText(diagramText, x + offset, offset + y, paint)
        }
    }

    /**
     * The first run turns the canvas 45 degrees about its start point. The other three add no
     * rotation, so they are laid out in that turned frame.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val startX = -(width * 0.2).toFloat()
        val startY = -(height * 0.05).toFloat()
        val startX1 = (width * 0.02).toFloat()
        val startY1 = -(height * 0.22).toFloat()
        val startX2 = (width * 0.42).toFloat()
        val startY2 = -(height * 0.3).toFloat()
        val startX3 = (width * 0.8).toFloat()
        val startY3 = -(height * 0.37).toFloat()
        canvas?.apply {
            drawTiled(this, startX, startY, 10, 45f)
            drawTiled(this, startX1, startY1, 10, 0f)
            drawTiled(this, startX2, startY2, 10, 0f)
            drawTiled(this, startX3, startY3, 10, 0f)
        }
    }
}
