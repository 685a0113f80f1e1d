/*
 * Draws a yellow square, 72dp wide with a 3dp stroke, centred on the last point given to
 * showFocus. Coordinates of -1 mean nothing is drawn. Each call cancels the pending hide and
 * schedules a new one, so repeated taps each keep the box for a full second.
 */
package com.quadalin.wannengcamera.utils.CameraUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 对焦框：点按预览处画一个方框，1 秒后消失。
 */
class CameraFocusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.YELLOW
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val half = 36 * resources.displayMetrics.density
    var focusX = -1f
        private set
    var focusY = -1f
        private set
    private val hide = Runnable {
        focusX = -1f
        focusY = -1f
        invalidate()
    }

    fun showFocus(x: Float, y: Float) {
        focusX = x
        focusY = y
        removeCallbacks(hide)
        postDelayed(hide, 1000)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A point left of or above the view, for example x = -5, is also treated as hidden.
        if (focusX < 0 || focusY < 0) return
        canvas.drawRect(focusX - half, focusY - half, focusX + half, focusY + half, paint)
    }
}
