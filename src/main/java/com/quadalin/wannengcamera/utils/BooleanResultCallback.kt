/*
 * Turns an HTTP result into a yes/no value: success reports true and ignores the body, and an
 * error toasts the server message and reports false.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.http.httputils.HttpCallbacks

class BooleanResultCallback(private val callback: (Boolean) -> Unit) : HttpCallbacks.HttpCallback{
    override fun onSuccess(data: String, vararg tags: String) {
        callback(true)
    }

    override fun onError(code: Int, msg: String?, vararg tags: String?) {
        ToastUtils.showShort(msg)
        callback(false)
    }

    override fun onFinal() {

    }
}
