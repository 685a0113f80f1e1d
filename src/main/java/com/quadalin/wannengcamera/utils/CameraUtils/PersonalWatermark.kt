package com.quadalin.wannengcamera.utils.CameraUtils

import android.graphics.Bitmap

/** The personal-card watermark as last drawn: whether it shows, and its bitmap (null when hidden). */
object PersonalWatermark {
    var isShow = false
    var bitmap: Bitmap? = null

    fun setBitmap(isShow: Boolean, bitmap: Bitmap?) {
        this.isShow = isShow
        this.bitmap = bitmap
    }
}
