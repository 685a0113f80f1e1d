/*
 * Turns a QR-code reply into two bitmaps and an id for the callback. On error the message is shown
 * as a toast and the callback gets two nulls and an empty id.
 */
package com.quadalin.wannengcamera.utils

import android.graphics.Bitmap
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.http.httputils.HttpCallbacks
import com.http.model.QrCodeBean
import com.google.gson.Gson

class QrCodeCallback(
    private val callback: (Bitmap?, Bitmap?, String) -> Unit
) : HttpCallbacks.HttpCallback {
    override fun onError(code: Int, e: String?, tags: Array<String?>?) {
        LogUtils.e("qrcode onError：$e")
        ToastUtils.showShort(e)
        callback(null, null, "")
    }

    override fun onFinal() {
        LogUtils.e("qrcode onFinal：")
    }

    override fun onSuccess(data: String, tags: Array<String?>?) {
        val qrBean = Gson().fromJson(data, QrCodeBean::class.java)
        LogUtils.e("qrcode onSuccess：$qrBean > $data")
        with (ViewBitmapUtil.processor) {
            // Each bitmap starts as the processor's placeholder and is replaced only when the raw
            // JSON contains that image's key, so a missing field still yields a non-null bitmap.
            var bitmap = placeholder()
            var bitmap1 = placeholder()
            if (data.contains("\"img\"")) {
                // The data URI prefix is stripped, so only the Base64 payload reaches
                // decodeBase64.
                bitmap = decodeBase64(qrBean.img.replace("data:image/png;base64,", ""))
            }
            if (data.contains("\"img_zg\"")) {
                bitmap1 = decodeBase64(qrBean.img_zg.replace("data:image/png;base64,", ""))
            }
            Log.d("HttpTools", "base64ToBitmap: ${qrBean.img}")
            Log.d("HttpTools", "base64ToBitmap: ${qrBean.img_zg}")
            callback(bitmap, bitmap1, qrBean.id.toString())
        }
    }
}
