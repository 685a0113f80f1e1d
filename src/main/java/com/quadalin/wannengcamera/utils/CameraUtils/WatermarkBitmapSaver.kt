/*
 * Stores the extra watermark and forwards every call to OffsetBitmapRelay.
 */
package com.quadalin.wannengcamera.utils.CameraUtils

import android.graphics.Bitmap

/**
 * 地图/二维码等附加水印图：连同离边距离交给预览叠加层（OffsetBitmapRelay），拍照时也从这里取。
 */
object WatermarkBitmapSaver {
    var bitmap: Bitmap? = null
        private set
    var margin = 0
        private set

    fun saveWatermark(enable: Boolean, bitmap: Bitmap?, margin: Int) {
        // When disabled, the stored bitmap becomes null, but the relay still receives the original
        // bitmap with enable false. The margin is kept either way.
        this.bitmap = if (enable) bitmap else null
        this.margin = margin
        OffsetBitmapRelay.dispatchBitmap(enable, bitmap, margin)
    }
}
