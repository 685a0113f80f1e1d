/*
 * Turns a fixed 10dp corner rounding on or off for image views, choosing the approach by view
 * type. OutLineView handles rounding itself. RoundedImageView gets its radii set, and its
 * first-seen radii are kept so they can be restored. Any other ImageView has its drawable wrapped
 * in ClippedDrawable, which clips at draw time. toRoundedBitmap instead bakes the rounding into a
 * new bitmap.
 */
package com.quadalin.wannengcamera.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.quadalin.wannengcamera.view.OutLineView
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import java.util.WeakHashMap
import kotlin.math.absoluteValue

object RoundCornerHelper {
    /**
     * Holds each RoundedImageView's radii from before its first change, keyed weakly so views can
     * still be collected.
     */
    private val cache = WeakHashMap<RoundedImageView, FloatArray>()

    fun setRoundedCorners(view: ImageView, rounded: Boolean) {
        // 10dp in pixels; e.g. density 3 gives 30px.
        val cornerRadius = view.resources.displayMetrics.density * 10f
        when (view) {
            is OutLineView -> {
                view.setRounded(rounded)
            }

            is RoundedImageView -> {
                // Radii are captured only the first time a view is seen, so later calls never
                // record the 10dp value as the original.
                val originRadii = cache[view] ?: run {
                    val arr = FloatArray(4)
                    for (i in 0 until 4) {
                        arr[i] = view.getCornerRadius(i)
                    }
                    cache[view] = arr
                    arr
                }
                if (rounded) {
                    view.setCornerRadius(cornerRadius)
                } else {
                    view.setCornerRadii(
                        originRadii[0], originRadii[1], originRadii[3], originRadii[2]
                    )
                }
            }

            else -> {

                val src = view.drawable ?: return

                // Unwrapping an existing wrapper keeps repeated calls from nesting clips, and
                // turning rounding off restores the bare drawable.
                val base = (src as? ClippedDrawable)?.drawable ?: src

                val newDrawable = if (rounded) {
                    ClippedDrawable(base, view, cornerRadius)
                } else {
                    base
                }
                view.setImageDrawable(newDrawable)
            }
        }
        view.invalidate()
    }

    /**
     * 需要把像素真正裁成圆角 Bitmap 时使用，每次都会分配新的 Bitmap；
     * rounded 为 false 时直接返回原图。
     */
    fun toRoundedBitmap(src: Bitmap, rounded: Boolean): Bitmap {
        // When rounded is false the same instance comes back, not a copy; otherwise a new
        // ARGB_8888 bitmap of equal size is returned, which the caller owns.
        if (!rounded) return src
        val bm = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bm)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // CLAMP with a canvas of the same size maps the source one to one, so only the corners
            // are cut.
            shader = BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // Uses the system density rather than a view's, so the radius is 10dp of the default
        // display.
        val radius = Resources.getSystem().displayMetrics.density * 10f
        canvas.drawRoundRect(RectF(0f, 0f, src.width.toFloat(), src.height.toFloat()), radius, radius, paint)
        return bm
    }

    /**
     * ClippedDrawable 负责在 draw 时补偿矩阵缩放，并以圆角矩形裁剪
     */
    private class ClippedDrawable(
        val drawable: Drawable,
        val view: ImageView,
        val radius: Float
    ) : Drawable() {

        private val clipPath = Path()
        private val matrixValues = FloatArray(9)

        override fun draw(canvas: Canvas) {
            // The wrapped drawable takes the wrapper's bounds so both draw into the same
            // rectangle.
            drawable.bounds = bounds

            // The canvas is already scaled by the view's imageMatrix, so dividing by the scale
            // keeps the on-screen radius fixed; e.g. a radius of 30 with scaleX 0.5 clips at 60
            // drawable units, which shows as 30px. The 0.001 floor keeps the division finite.
            view.imageMatrix.getValues(matrixValues)
            val scaleX = matrixValues[Matrix.MSCALE_X].absoluteValue.coerceAtLeast(0.001f)
            val scaleY = matrixValues[Matrix.MSCALE_Y].absoluteValue.coerceAtLeast(0.001f)

            val rxActual = radius / scaleX
            val ryActual = radius / scaleY

            clipPath.reset()
            clipPath.addRoundRect(RectF(bounds), rxActual, ryActual, Path.Direction.CW)

            // Save and restore keep the clip from affecting drawing after this drawable.
            val save = canvas.save()
            canvas.clipPath(clipPath)
            drawable.draw(canvas)
            canvas.restoreToCount(save)
        }

        override fun setAlpha(alpha: Int) { drawable.alpha = alpha }
        /**
         * The clipped corners are transparent, so the drawable never reports itself as opaque.
         */
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
        override fun setColorFilter(colorFilter: ColorFilter?) { drawable.colorFilter = colorFilter }

        /**
         * Passing on the intrinsic size makes ImageView compute the same matrix as for the
         * unwrapped drawable, which the radius scaling above relies on.
         */
        override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth
        override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight
    }
}
