package com.quadalin.wannengcamera.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Board for drawing a shading pattern with a finger. The brush shades from the first to the last
 * of its colours across the board. In auto mode initBoard draws a wave pattern by itself.
 */
class SignBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val brush = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 6f
    }
    private var brushColors = intArrayOf(0xFF333333.toInt(), 0xFF333333.toInt())
    private var board: Bitmap? = null
    private var boardCanvas: Canvas? = null
    private val path = Path()
    private var autoMode = false
    private var drawn = false

    fun setBrushColors(colors: IntArray) {
        brushColors = colors
        applyShader()
        redrawAuto()
    }

    fun setBrushWidth(width: Float) {
        brush.strokeWidth = width
        redrawAuto()
    }

    /** The auto pattern is the board's own drawing: it is drawn again with the new brush. */
    private fun redrawAuto() {
        if (autoMode && board != null) initBoard()
    }

    fun setAutoMode(auto: Boolean) {
        autoMode = auto
    }

    private fun applyShader() {
        if (width > 0) brush.shader = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), brushColors, null, Shader.TileMode.CLAMP)
    }

    /** A fresh board the size of the view (kept for later when not yet laid out). */
    fun initBoard() {
        // not laid out yet (the board is hidden until sign mode): onSizeChanged makes it
        if (width == 0 || height == 0) return
        recycleBitmap()
        board = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { boardCanvas = Canvas(it) }
        applyShader()
        drawn = false
        if (autoMode) {
            val wave = Path()
            val rows = 6
            for (row in 0 until rows) {
                val y = height * (row + 0.5f) / rows
                wave.moveTo(0f, y)
                var x = 0f
                while (x < width) {
                    wave.rQuadTo(width / 16f, -height / (4f * rows), width / 8f, 0f)
                    wave.rQuadTo(width / 16f, height / (4f * rows), width / 8f, 0f)
                    x += width / 4f
                }
            }
            boardCanvas?.drawPath(wave, brush)
            drawn = true
        }
        invalidate()
    }

    fun clearBoard() {
        board?.eraseColor(Color.TRANSPARENT)
        path.reset()
        drawn = false
        invalidate()
    }

    /** A copy of what is drawn, or null while the board is empty. */
    fun buildBitmap(): Bitmap? {
        val bitmap = board ?: return null
        return if (drawn && !bitmap.isRecycled) bitmap.copy(Bitmap.Config.ARGB_8888, false) else null
    }

    fun recycleBitmap() {
        board?.recycle()
        board = null
        boardCanvas = null
    }

    fun release() {
        path.reset()
        brush.shader = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (board == null && w > 0 && h > 0) initBoard()
    }

    override fun onDraw(canvas: Canvas) {
        board?.takeIf { !it.isRecycled }?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        canvas.drawPath(path, brush)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                if (board == null) initBoard()
                boardCanvas?.drawPath(path, brush)
                drawn = true
                path.reset()
            }
        }
        invalidate()
        return true
    }
}
