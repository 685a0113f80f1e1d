/*
 * A callback for recording watermark usage where the result is not needed. Success and the final
 * hook are ignored, and errors are only logged with their code and message.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.LogUtils
import com.http.httputils.HttpCallbacks.HttpCallback

class WatermarkUsageCallback : HttpCallback {
    override fun onSuccess(data: String?, tags: Array<out String>?) {
    }

    override fun onError(code: Int, e: String?, tags: Array<out String>?) {
        LogUtils.e("水印使用次数记录：$code $e")
    }

    override fun onFinal() {
    }
}
