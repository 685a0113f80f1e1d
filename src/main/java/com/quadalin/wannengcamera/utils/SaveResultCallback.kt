/*
 * Reports a save request as true on success and false on error, toasting a save-failed message
 * with the server text first. The response body is not read.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.http.httputils.HttpCallbacks

/**
 * 保存结果的基础回调
 */
class SaveResultCallback(
    private val callback: (Boolean) -> Unit
) : HttpCallbacks.HttpCallback {
    override fun onSuccess(data: String?, vararg tags: String?) {
        callback(true)
    }

    override fun onError(code: Int, msg: String?, vararg tags: String?) {
        ToastUtils.showShort("保存失败：$msg")
        callback(false)
    }

    override fun onFinal() {}
}
