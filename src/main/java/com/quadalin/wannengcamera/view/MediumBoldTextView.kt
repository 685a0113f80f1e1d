/*
 * Draws text in a faux-medium weight by filling and stroking the glyphs, setting the paint's
 * stroke width from strokeWidth before each draw.
 */
package com.quadalin.wannengcamera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadalin.wannengcamera.R

class MediumBoldTextView : AppCompatTextView {
    var strokeWidth = 1.5f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView, defStyleAttr, 0)

        // Reads index 0 of the MediumBoldTextView styleable, defaulting to 0.9f. This replaces the
        // 1.5f initial value, which is assigned before this body runs.
        strokeWidth = array.getFloat(0, 0.9f)

        array.recycle()
    }


    override fun onDraw(canvas: Canvas?) {
        paint.strokeWidth = this.strokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE

        super.onDraw(canvas)
    }

}
