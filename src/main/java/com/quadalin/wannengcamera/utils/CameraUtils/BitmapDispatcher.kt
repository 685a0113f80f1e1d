/*
 * Holds one DispatchBitmapListener and passes each dispatched flag and bitmap straight to it; a
 * new listener replaces the old one, and with none set a dispatch is dropped.
 */
package com.quadalin.wannengcamera.utils.CameraUtils

import android.graphics.Bitmap

object BitmapDispatcher {


    interface  DispatchBitmapListener{
        fun onBitmapReady(enable:Boolean,bitmap: Bitmap?);

    }

    private var callback: DispatchBitmapListener?=null

    fun setListener(listener: DispatchBitmapListener?){
        callback=listener;
    }


    fun dispatchBitmap(enable:Boolean,bitmap: Bitmap?) {
        callback?.let {call->
            call.onBitmapReady(enable,bitmap)
        }
    }

}
