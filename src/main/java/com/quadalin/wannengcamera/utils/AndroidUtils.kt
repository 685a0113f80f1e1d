package com.quadalin.wannengcamera.utils

import android.graphics.Bitmap
import com.quadalin.wannengcamera.MyApplication
import kotlin.math.abs

/**
 * Sizes in the application's display metrics, edge alignment of jigsaw cells and bitmap scaling.
 */
object AndroidUtils {

    /** Edges this many pixels apart or closer count as one line. */
    private const val ALIGN_TOLERANCE_PX = 3

    @JvmStatic
    fun dp2px(dp: Float): Int =
        (dp * MyApplication.getInstance().resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun isAligned(a: Int, b: Int): Boolean = abs(a - b) <= ALIGN_TOLERANCE_PX

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, maxOf(1, width), maxOf(1, height), true)

    /** A two-character title is spaced out with an ideographic space, like the other templates. */
    @JvmStatic
    fun judgeTextLength(text: String?): String = FontProvider.spaceOutText(text ?: "", "\u3000")
}
