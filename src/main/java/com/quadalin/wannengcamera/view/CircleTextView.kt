package com.quadalin.wannengcamera.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.R

class CircleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var paint: Paint? = null
    private var text: String? = null
    private var textColor: String? = null
    private var textSize = 0
    private var scale = 1.0f
    private val radius: Int

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CircleTextView, defStyleAttr, 0)
        // Indexes follow the attribute order in R.styleable.CircleTextView.
        text = array.getString(1)
        // This stays null if the attribute is unset. Color.parseColor in onDraw then fails unless
        // updateText supplies a colour first.
        textColor = array.getString(2)
        textSize =
            array.getDimension(3, 50f).toInt()
        // Radius falls back to the text size
        radius = array.getDimension(0, textSize.toFloat()).toInt()
        array.recycle()
    }

    fun updateText(title: String, textSize: Int, textColor: String, scale: Float) {
        text = title
        this.textSize = textSize
        this.textColor = textColor
        this.scale = scale
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint = Paint().apply {
            color = Color.parseColor(textColor)
            textSize = this@CircleTextView.textSize * scale
            isAntiAlias = true
        }
        text?.let { text ->
            canvas.let {
                canvas.save()
                val chars = text.toCharArray()
                val circleX: Int = width / 2
                val circleY: Int = height / 2
                var rotateAngle = 0
                // Rotations are not restored between characters, so they add up. The first
                // character turns back by SizeUtils.dp2px(rotateAngle) and each later one turns forward a
                // further SizeUtils.dp2px(9).
                var padding = if (text.length == 1 || text.length == 7) 7 else 10

                chars.forEachIndexed { index, char ->

                    rotateAngle = when(text.length) {
                        1 -> 0
                        2 -> 3
                        3 -> 8
                        4 -> 12
                        5 -> 17
                        6 -> 22
                        7 -> 27
                        8 -> 31
                        else -> 0
                    }

                    // The turns use scale 1; the scale passed to updateText stays for the paint
                    // size on every frame.
                    val scale = 1.0f

                    val rotate: Float = if (index == 0) {
                        -SizeUtils.dp2px(rotateAngle * scale).toFloat()
                    } else {
                        SizeUtils.dp2px(9 * scale).toFloat()
                    }

                    it.rotate(rotate, circleX.toFloat(), circleY.toFloat())
                    // The baseline sits at radius + SizeUtils.dp2px(3f) from the top, in the rotated frame
                    // around the centre.
                    it.drawText(char.toString(), circleX.toFloat() - SizeUtils.dp2px(padding.toFloat()),
                        radius.toFloat() + SizeUtils.dp2px(3f), paint!!)
                }
            }
        }
    }
}
