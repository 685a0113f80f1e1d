/*
 * Handles the server reply to a request that adds a count for watching an ad. An error is shown as
 * a toast and logged, a success starts a follow-up fetch, and onFinished runs in onFinal after
 * either outcome.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.http.httputils.HttpCallbacks

class AdCountCallback(
    private val countValue: String,
    private val onFinished: () -> Unit
) : HttpCallbacks.HttpCallback {
    override fun onError(code: Int, e: String?, tags: Array<String?>?) {
        ToastUtils.showShort(e)
        LogUtils.e("看广告加次数：" + e)
    }

    override fun onFinal() {
        onFinished()
    }

    override fun onSuccess(data: String?, tags: Array<String?>?) {
        // A count value of "0" calls getTemplate instead of fetchListByType.
        if (countValue == "0") {
            StoragePaths.getTemplate("0") {}
        } else {
            StoragePaths.fetchListByType("0", NoOpAction)
        }
        LogUtils.e("看广告加次数：" + data)
    }
}
