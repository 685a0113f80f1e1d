/*
 * Reduces a request's outcome to a Boolean. Success gives true whatever the payload; error gives
 * false after a short toast of the error text.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.http.httputils.HttpCallbacks.HttpCallback

class BooleanResultCallback2(
    private val onResult: (Boolean) -> Unit,
) : HttpCallback {

    override fun onSuccess(
        data: String?,
        tags: Array<out String?>?
    ) {
        onResult.invoke(true)
    }

    override fun onError(
        code: Int,
        e: String?,
        tags: Array<out String?>?
    ) {
        ToastUtils.showShort(e)
        onResult.invoke(false)
    }

    override fun onFinal() {
    }
}
