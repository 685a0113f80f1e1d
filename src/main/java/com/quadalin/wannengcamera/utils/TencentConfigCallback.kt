/*
 * Handles a Tencent Cloud configuration reply. When the first request tag is "config", it parses a
 * TXConfig and passes it to onResult with the second tag, so tags must hold at least two entries.
 * Any other tag, or an error, shows a toast and reports null for both values.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.http.httputils.HttpCallbacks.HttpCallback
import com.http.model.TXConfig
import com.google.gson.Gson

class TencentConfigCallback(
    private val onResult: (TXConfig?, String?) -> Unit,
) : HttpCallback {
    override fun onSuccess(
        data: String?,
        tags: Array<out String>
    ) {
        if (tags[0] == "config") {
            val model = Gson().fromJson(data, TXConfig::class.java)
            onResult(model, tags[1])
            LogUtils.e("上传 initTencentCloud onSuccess：$model")
        } else {
            ToastUtils.showShort("配置失败")
            onResult(null, null)
        }
    }

    override fun onError(code: Int, e: String?, tags: Array<out String>?) {
        LogUtils.e("上传 initTencentCloud onError$code$e$tags")
        ToastUtils.showShort(e)
        onResult(null, null)
    }

    override fun onFinal() {
    }
}
