/*
 * Clips an image view to a rounded rectangle that fills the view, before the image is drawn.
 * onLayout stores the view's size in cornerWidth and cornerHeight, and onDraw builds the clip path
 * from those values on every frame.
 */
package com.quadalin.wannengcamera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CorenerImageView: AppCompatImageView {

    var cornerWidth = .0f
    var cornerHeight = .0f

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet)

    override fun onDraw(canvas: Canvas?) {
        // Each corner is a quadratic curve whose control point is the corner itself, running from
        // 50 px along one edge to 50 px along the next. For example, a 200 x 100 view keeps
        // straight edges of 100 px at the top and 0 px at the sides.
        val clipLen = 50f
        val clipPath = Path().apply {
            moveTo(50f, 0f)
            lineTo(cornerWidth - clipLen, 0f)
            quadTo(cornerWidth, 0f, cornerWidth, clipLen)
            lineTo(cornerWidth, cornerHeight - clipLen)
            quadTo(cornerWidth, cornerHeight, cornerWidth - clipLen, cornerHeight)
            lineTo(clipLen, cornerHeight)
            quadTo(0f, cornerHeight, 0f, cornerHeight - clipLen)
            lineTo(0f, clipLen)
            quadTo(0f, 0f, clipLen, 0f)
        }
        canvas?.clipPath(clipPath)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        this.cornerWidth = width.toFloat()
        this.cornerHeight = height.toFloat()
    }

}
