package com.quadalin.wannengcamera.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils

/**
 * Puts an icon into a watermark text: before it (a compound drawable) or inside it (an image span
 * over the characters start..end, or in front with a margin).
 */
object IconHelper {
    /** Text with the icon before it, size dp square; a size of 0 shows no icon. */
    fun setTextWithIcon(tv: TextView, text: String, resId: Int, size: Float) = setIcon(tv, SizeUtils.dp2px(size), SizeUtils.dp2px(size), text, resId)

    /** Text with the icon before it, width x height px. */
    fun setIcon(tv: TextView, width: Number, height: Number, text: String, resId: Int) {
        tv.text = text
        val drawable = ContextCompat.getDrawable(tv.context, resId)?.apply { setBounds(0, 0, width.toInt(), height.toInt()) }
        tv.setCompoundDrawables(drawable, null, null, null)
    }

    /** The characters start..end of text are drawn as the icon, width x height px. */
    fun setIcon(tv: TextView, width: Number, height: Number, start: Int, end: Int, text: String, resId: Int) {
        val span = SpannableString(text)
        val drawable = ContextCompat.getDrawable(tv.context, resId)
        if (drawable != null && end <= text.length && start < end) {
            drawable.setBounds(0, 0, width.toInt(), height.toInt())
            span.setSpan(ImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tv.text = span
    }

    fun applyWeatherIcon(tv: TextView, width: Number, height: Number, start: Int, end: Int, text: String, resId: Int) =
        setIcon(tv, width, height, start, end, text, resId)

    /** As setIcon with the icon as high as the text. */
    fun applySpan(tv: TextView, text: String, start: Int, end: Int, resId: Int) =
        setIcon(tv, tv.textSize, tv.textSize, start, end, text, resId)

    /** The icon (text height plus iconHeightDp) in front of fullText, iconMarginDp from it. */
    fun insertIcon(tv: TextView, fullText: String, iconHeightDp: Int, iconMarginDp: Int, resId: Int) {
        val size = tv.textSize.toInt() + SizeUtils.dp2px(iconHeightDp.toFloat())
        val drawable = ContextCompat.getDrawable(tv.context, resId)?.apply { setBounds(0, 0, size, size) }
        tv.compoundDrawablePadding = SizeUtils.dp2px(iconMarginDp.toFloat())
        tv.text = fullText
        tv.setCompoundDrawables(drawable, null, null, null)
    }

    fun insertIconWithTextSize(tv: TextView, fullText: String, textSize: Float, iconHeightDp: Int, iconMarginDp: Int, resId: Int) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        insertIcon(tv, fullText, iconHeightDp, iconMarginDp, resId)
    }

    fun setIcon(tv: TextView, text: String, textSize: Float, iconHeightDp: Int, iconMarginDp: Int, resId: Int) =
        insertIconWithTextSize(tv, text, textSize, iconHeightDp, iconMarginDp, resId)
}
