/*
 * Runs the caller's callback after a rebar save request whether it succeeds or fails, so the
 * callback signals completion, not success. Only an error toasts the server message, and each
 * stage is logged.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.http.httputils.HttpCallbacks

/**
 * 保存钢筋点数上传结果回调
 */
class RebarSaveCallback(
    private val callback: () -> Unit
) : HttpCallbacks.HttpCallback {

    override fun onSuccess(data: String?, vararg tags: String?) {
        callback()
        LogUtils.e("上传 saveRebarImg onSuccess：${data}")
    }

    override fun onError(code: Int, msg: String?, vararg tags: String?) {
        ToastUtils.showShort(msg)
        callback()
        LogUtils.e("上传 saveRebarImg onError：$msg $msg")

    }

    override fun onFinal() {LogUtils.e("上传 saveRebarImg onFinal：")}
}
