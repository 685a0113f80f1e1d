/*
 * Stores the bottom-right watermark with its id and forwards it to BitmapRelay.
 */
package com.quadalin.wannengcamera.utils.CameraUtils

import android.graphics.Bitmap
import com.quadalin.wannengcamera.MyApplication

/**
 * 相机页右下角水印图（按水印 id 保存）。保存后交给预览叠加层（BitmapRelay），设置里关闭右下角水印时不显示。
 */
object YouXiaBitmapSaver {
    @JvmStatic var bitmap: Bitmap? = null
        private set
    @JvmStatic var waterId = ""
        private set

    @JvmStatic
    fun save(bitmap: Bitmap?, id: String) {
        this.bitmap = bitmap
        waterId = id
        // The bitmap is stored whatever the setting. The relay is told to show it only when it is
        // non-null and isOpenYouXia is on.
        BitmapRelay.dispatchBitmap(bitmap != null && MyApplication.getInstance().configInfo.isOpenYouXia, bitmap)
    }

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, id: String) = save(bitmap, id)
}
