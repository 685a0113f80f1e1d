/*
 * Asks the given image source to redraw its watermark, and ignores a null holder.
 */
package com.quadalin.wannengcamera.utils.CameraUtils

import com.quadalin.wannengcamera.utils.ImageSource

/**
 * 水印保存后让相机页的水印重新渲染（没有相机页时不做事）。
 */
object CameraShotHelper {
    fun update(holder: ImageSource?) {
        holder?.refreshWater()
    }
}
