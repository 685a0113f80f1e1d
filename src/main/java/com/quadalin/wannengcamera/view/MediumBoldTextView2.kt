/*
 * Draws the same faux-medium text as MediumBoldTextView, also forcing anti-aliasing on the paint
 * before each draw. It reads its stroke width from the MediumBoldTextView styleable.
 */
package com.quadalin.wannengcamera.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadalin.wannengcamera.R

class MediumBoldTextView2 : AppCompatTextView {

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    /**
     * The lint check is suppressed because the styleable's name does not match this class's name.
     */
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView, defStyleAttr, 0)

        strokeWidth = array.getFloat(0, 0.9f)

        array.recycle()
    }

    /**
     * Kotlin runs this initializer before the constructor body, even though it appears later in
     * the class, so the value read in the constructor wins.
     */
    var strokeWidth = 1.5f

    override fun onDraw(canvas: Canvas?) {
        paint.strokeWidth = this.strokeWidth
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE

        super.onDraw(canvas)
    }

}
