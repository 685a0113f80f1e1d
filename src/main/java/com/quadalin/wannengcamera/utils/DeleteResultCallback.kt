/*
 * Toasts the result of a delete request and runs the caller's callback only on success. On error
 * it shows a retry message, and the callback is never invoked.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.http.httputils.HttpCallbacks

/**
 * 删除结果回调
 */
class DeleteResultCallback(
    private val callback: () -> Unit
) : HttpCallbacks.HttpCallback {

    override fun onSuccess(data: String?, vararg tags: String?) {
        ToastUtils.showShort("删除成功")
        callback()
    }

    override fun onError(code: Int, msg: String?, vararg tags: String?) {
        ToastUtils.showShort("删除失败，请稍后重试")
    }

    override fun onFinal() {
    }
}
