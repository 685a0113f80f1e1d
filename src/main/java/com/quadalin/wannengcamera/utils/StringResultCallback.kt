/*
 * Passes the raw response body to the caller without parsing. An error toasts the message and
 * passes an empty string, which the caller cannot tell apart from an empty success body.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.http.httputils.HttpCallbacks

/**
 * 纯字符串结果的回调（无需解析JSON）
 */
class StringResultCallback(
    private val callback: (String) -> Unit
) : HttpCallbacks.HttpCallback {

    override fun onSuccess(data: String?, vararg tags: String?) {
        callback(data!!)
    }

    override fun onError(code: Int, msg: String?, vararg tags: String?) {
        ToastUtils.showShort(msg)
        callback("")
    }

    override fun onFinal() {}
}
