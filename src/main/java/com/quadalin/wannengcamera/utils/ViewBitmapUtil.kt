package com.quadalin.wannengcamera.utils

import android.graphics.Bitmap
import android.view.View

/**
 * The bitmap work of a watermark (capture a view, Base64, alpha, stacking); it hands on to
 * BitmapUtils. Callers reach it as ViewBitmapUtil.processor, .helper or directly.
 */
class ViewBitmapUtil {
    companion object {
        val processor get() = this
        val helper get() = this

        fun captureView(view: View): Bitmap = BitmapUtils.captureView(view)
        fun encodeBase64(bitmap: Bitmap?): String? = BitmapUtils.encodeBase64(bitmap)
        fun encodeBitmap(bitmap: Bitmap?): String? = BitmapUtils.encodeBase64(bitmap)
        fun decodeBase64(data: String?): Bitmap = BitmapUtils.decodeBase64(data)
        fun process(data: String?): Bitmap = BitmapUtils.decodeBase64(data)

        /** Lays the watermark image over the photo (tiled); text is not drawn. */
        @JvmStatic
        fun process(bitmap: Bitmap, watermark: Bitmap, text: String): Bitmap = BitmapUtils.overlayBitmap(bitmap, watermark)
        fun applyAlpha(bitmap: Bitmap, alpha: Int): Bitmap = BitmapUtils.applyAlpha(bitmap, alpha)
        fun stackVertically(top: Bitmap, bottom: Bitmap): Bitmap? = BitmapUtils.stackVertically(top, bottom)
        fun overlayBitmap(bitmap: Bitmap, overlay: Bitmap): Bitmap = BitmapUtils.overlayBitmap(bitmap, overlay)
        fun placeholder(): Bitmap = BitmapUtils.getPlaceholder()
    }
}
