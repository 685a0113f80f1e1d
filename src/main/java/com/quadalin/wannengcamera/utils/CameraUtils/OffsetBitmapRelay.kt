/*
 * Holds one OffsetBitmapListener and forwards flag, bitmap and margin to it; setCallback replaces
 * any earlier listener, and with none set nothing happens.
 */
package com.quadalin.wannengcamera.utils.CameraUtils

import android.graphics.Bitmap

object OffsetBitmapRelay {

    private var callback:OffsetBitmapListener?=null
    fun setCallback(listener: OffsetBitmapListener?){
        callback=listener;
    }

    fun dispatchBitmap(enable:Boolean,bitmap: Bitmap?,margin:Int) {
        callback?.let {call->
            call.onBitmapReady(enable,bitmap,margin)
        }
    }

}
