package com.utils.toolbox.image

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Shows a picture from a path or url in an ImageView, and scales bitmaps. */
class BitmapUtils {

    /** Scales a bitmap to an exact size. */
    class BitmapScaler {
        fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    companion object {
        /** For Java callers that use the helper as a singleton. */
        @JvmField
        val INSTANCE = Companion

        @JvmField
        val bitmapScaler = BitmapScaler()

        @JvmStatic
        fun loadImage(view: ImageView, path: String?) {
            Glide.with(view).load(path).into(view)
        }

        /** With corners rounded by radiusDp. */
        @JvmStatic
        fun loadImage(view: ImageView, path: String?, radiusDp: Int) {
            val radius = (radiusDp * view.resources.displayMetrics.density).toInt().coerceAtLeast(1)
            Glide.with(view).load(path).transform(RoundedCorners(radius)).into(view)
        }

        @JvmStatic
        fun load(view: ImageView, url: String?) = loadImage(view, url)

        @JvmStatic
        fun loadInto(view: ImageView, path: String?) = loadImage(view, path)

        @JvmStatic
        fun loadUrl(view: ImageView, url: String?) = loadImage(view, url)

        @JvmStatic
        fun loadFile(view: ImageView, path: String?) = loadImage(view, path)
    }
}
