/*
 * Holds one BitmapListener and forwards each enable flag and bitmap to it; the last listener set
 * wins, null clears it, and with none set a dispatch is dropped.
 */
package com.quadalin.wannengcamera.utils.CameraUtils

import android.graphics.Bitmap

object BitmapRelay {


    interface  BitmapListener{
        fun onBitmapReady(enable:Boolean,bitmap: Bitmap?);

    }

    private var callback:BitmapListener?=null

    fun setListener(listener: BitmapListener?){
        callback=listener;
    }


    fun dispatchBitmap(enable:Boolean,bitmap: Bitmap?) {
        callback?.let {call->
            call.onBitmapReady(enable,bitmap)
        }
    }

}
