/*
 * Two-thumb percent range bar. onTouchEvent turns the touch x into a value from 0 to 100, picks a
 * thumb on ACTION_DOWN, and moves that thumb through setLowProgress or setHighProgress, whose
 * clamping keeps 0 <= low <= high <= 100. onDraw and the touch code share one mapping, and thumb
 * centres are inset by thumbRadius so a thumb at either end stays inside the view. The listener
 * hears start on down, then the range on every move and on up, and stop after the last range.
 */
package com.quadalin.wannengcamera.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Horizontal bar with two thumbs choosing a range of 0..100 percent. Dragging the thumb nearest to
 * the touch moves it; the low thumb never passes the high one.
 */
class SeekBarPressure @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface RangeListener {
        fun onRangeChanged(view: SeekBarPressure, min: Double, max: Double)
        fun onStartTrack()
        fun onStopTrack()
    }

    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 4 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3D7CFF"); strokeWidth = 4 * density }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var low = 0.0
    private var high = 100.0
    private var draggingLow = true
    private var rangeListener: RangeListener? = null

    fun setRangeListener(listener: RangeListener?) {
        rangeListener = listener
    }

    fun setLowProgress(progress: Double) {
        low = progress.coerceIn(0.0, high)
        invalidate()
    }

    fun setHighProgress(progress: Double) {
        high = progress.coerceIn(low, 100.0)
        invalidate()
    }

    /**
     * Maps a percent to a thumb centre x. With thumbRadius 20 and width 240, 50 gives 20 + 200 *
     * 0.5 = 120.
     */
    private fun xOf(progress: Double) = (thumbRadius + (width - 2 * thumbRadius) * progress / 100).toFloat()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default height is one thumb diameter plus 4dp of margin, which is 48px at density 2,
        // unless the parent's spec sets another size.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((thumbRadius * 2 + 4 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(thumbRadius, y, width - thumbRadius, y, trackPaint)
        canvas.drawLine(xOf(low), y, xOf(high), y, rangePaint)
        canvas.drawCircle(xOf(low), y, thumbRadius, thumbPaint)
        canvas.drawCircle(xOf(high), y, thumbRadius, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Guards the division below, since with no track length there is no percent to compute.
        if (width <= 2 * thumbRadius) return false
        val progress = ((event.x - thumbRadius) / (width - 2 * thumbRadius) * 100).toDouble().coerceIn(0.0, 100.0)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Ties go to the low thumb, except when both thumbs sit together and the touch is
                // to their right. The low thumb could not move there, so the high thumb is taken
                // to widen the range.
                draggingLow = abs(progress - low) <= abs(progress - high) && !(low == high && progress > high)
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                rangeListener?.onStartTrack()
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                if (draggingLow) setLowProgress(progress) else setHighProgress(progress)
                rangeListener?.onRangeChanged(this, low, high)
                if (event.action == MotionEvent.ACTION_UP) rangeListener?.onStopTrack()
            }
        }
        return true
    }
}
