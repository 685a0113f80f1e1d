/*
 * setHighlightStyle stores the flag and the band colour, then invalidates. onDraw paints one band
 * per laid-out line before the text itself, so the text is drawn on top of the bands.
 */
package com.quadalin.wannengcamera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that, while highlighted, marks each line of text with a broad line under its lower
 * half (dark for the dark theme style, yellow otherwise).
 */
class UnderLineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var highlighted = false

    fun setHighlightStyle(highlighted: Boolean, darkStyle: Boolean) {
        this.highlighted = highlighted
        linePaint.color = if (darkStyle) Color.parseColor("#99333333") else Color.parseColor("#99FFD100")
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        if (highlighted && layout != null) {
            for (i in 0 until layout.lineCount) {
                val top = totalPaddingTop + layout.getLineTop(i).toFloat()
                // Each band runs from halfway between the line top and a point half a descent
                // below the baseline, down to that point. Top 0, baseline 40 and descent 10 give a
                // band from 22.5 to 45. Padding moves layout coordinates into the view.
                val bottom = totalPaddingTop + layout.getLineBaseline(i).toFloat() + paint.descent() / 2
                val left = totalPaddingLeft + layout.getLineLeft(i)
                val right = totalPaddingLeft + layout.getLineRight(i)
                canvas.drawRect(left, (top + bottom) / 2, right, bottom, linePaint)
            }
        }
        super.onDraw(canvas)
    }
}
