/*
 * A text view that turns on the paint's fake-bold flag when built, so any typeface, including ones
 * with no bold face, is drawn with thicker strokes.
 */
package com.utils.toolbox.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView drawn in bold whatever its font. */
class BoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // Set once at construction on the view's own paint.
        paint.isFakeBoldText = true
    }
}
