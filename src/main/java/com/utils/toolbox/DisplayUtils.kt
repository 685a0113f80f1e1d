package com.utils.toolbox

import android.content.Context

/** dp to pixel conversion and screen sizes. */
object DisplayUtils {
    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dpToPxFloat(context, dp) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The size a watermark template is laid out at before scaling: the screen width. */
    @JvmStatic
    fun getBaseSize(context: Context): Int = getScreenWidth(context)
}
