/*
 * Callback that receives an enable flag, an optional bitmap and an integer margin.
 */
package com.quadalin.wannengcamera.utils.CameraUtils

import android.graphics.Bitmap

interface OffsetBitmapListener {
    fun onBitmapReady(enable:Boolean,bitmap: Bitmap?,margin:Int);
}
