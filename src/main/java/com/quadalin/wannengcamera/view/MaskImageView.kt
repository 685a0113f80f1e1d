package com.quadalin.wannengcamera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view with a line of text (a date or time) drawn centred over it, on a dark band when
 * shaded. The text size is 14sp times the watermark size.
 */
class MaskImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textAlign = Paint.Align.CENTER }
    private val shadePaint = Paint().apply { color = Color.parseColor("#66000000") }
    private var maskText = ""
    private var shading = false

    fun setMaskText(text: String?, size: Float, shading: Boolean) {
        maskText = text ?: ""
        this.shading = shading
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f * size, resources.displayMetrics)
        invalidate()
    }

    fun setMaskContent(text: String?, size: Float, shading: Boolean) = setMaskText(text, size, shading)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (maskText.isEmpty()) return
        if (shading) canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shadePaint)
        val baseline = height / 2f - (textPaint.ascent() + textPaint.descent()) / 2
        canvas.drawText(maskText, width / 2f, baseline, textPaint)
    }
}
