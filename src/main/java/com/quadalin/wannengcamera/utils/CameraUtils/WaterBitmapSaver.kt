/*
 * Holds one bitmap and its watermark id. save replaces both together, so readers see the last
 * pair.
 */
package com.quadalin.wannengcamera.utils.CameraUtils

import android.graphics.Bitmap

/**
 * 编辑页右下角水印图（按水印 id 保存）。
 */
object WaterBitmapSaver {
    @JvmStatic var bitmap: Bitmap? = null
        private set
    @JvmStatic var waterId = ""
        private set

    @JvmStatic
    fun save(bitmap: Bitmap?, id: String) {
        this.bitmap = bitmap
        waterId = id
    }
}
