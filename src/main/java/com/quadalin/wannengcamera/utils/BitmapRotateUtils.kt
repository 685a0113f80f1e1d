package com.quadalin.wannengcamera.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.widget.ImageView

/**
 * Colour filters of the filter lists, by index (0 is the original), and bitmap rotation.
 */
object BitmapRotateUtils {

    /** Names of the filters in index order. */
    @JvmField
    val FILTER_NAMES = arrayOf("原图", "黑白", "暖色", "冷色", "鲜艳", "怀旧", "淡雅")

    private fun colorMatrix(index: Int): ColorMatrix = when (index) {
        1 -> ColorMatrix().apply { setSaturation(0f) }
        2 -> ColorMatrix().apply { setScale(1.1f, 1.0f, 0.85f, 1f) }
        3 -> ColorMatrix().apply { setScale(0.85f, 1.0f, 1.15f, 1f) }
        4 -> ColorMatrix().apply { setSaturation(1.6f) }
        5 -> ColorMatrix(
            floatArrayOf(
                0.393f, 0.769f, 0.189f, 0f, 0f,
                0.349f, 0.686f, 0.168f, 0f, 0f,
                0.272f, 0.534f, 0.131f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
        6 -> ColorMatrix().apply { setSaturation(0.5f); postConcat(ColorMatrix().apply { setScale(1.05f, 1.05f, 1.05f, 1f) }) }
        else -> ColorMatrix()
    }

    /** A new bitmap of the source drawn through filter number position. */
    @JvmStatic
    fun applyFilter(position: Int, source: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix(position))
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        return result
    }

    /** Shows the image view's picture through filter number id. */
    @JvmStatic
    fun applyFilter(imageView: ImageView, id: Int) {
        imageView.colorFilter = ColorMatrixColorFilter(colorMatrix(id))
    }

    @JvmStatic
    fun setFilterImage(imageView: ImageView, position: Int) {
        applyFilter(imageView, position)
    }

    /** A copy turned clockwise by rotate degrees. */
    @JvmStatic
    fun rotateBitmap(rotate: Int, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotate.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
