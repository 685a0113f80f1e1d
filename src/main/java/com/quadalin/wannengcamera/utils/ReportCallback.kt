/*
 * Shows the outcome of a report request as a toast: a fixed success text or the server's error
 * text. The caller's completion step, onFinished, runs from onFinal rather than from either
 * outcome.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.http.httputils.HttpCallbacks.HttpCallback

class ReportCallback(
    private val onFinished: () -> Unit,
) : HttpCallback {
    override fun onSuccess(
        data: String,
        tags: Array<out String>?
    ) {
        ToastUtils.showShort("举报成功")
        LogUtils.e("举报成功：> $data")
    }

    override fun onError(code: Int, e: String?, tags: Array<out String>?) {
        ToastUtils.showShort(e)
    }

    override fun onFinal() {
        onFinished.invoke()
    }
}
