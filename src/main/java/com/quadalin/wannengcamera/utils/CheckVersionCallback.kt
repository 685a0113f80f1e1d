/*
 * Gives the caller a parsed CheckVersionRep on success and null on error, so null is the only
 * failure signal. The error message is toasted first, and a null message shows as the text "null"
 * through toString.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.http.httputils.HttpCallbacks
import com.http.model.CheckVersionRep
import com.google.gson.Gson

/**
 * 检测版本的专用回调
 */
class CheckVersionCallback(private val callback: (CheckVersionRep?) -> Unit) : HttpCallbacks.HttpCallback {
    override fun onSuccess(data: String, vararg tags: String) {
        val rep = Gson().fromJson(data, CheckVersionRep::class.java)
        callback(rep)
    }

    override fun onError(code: Int, msg: String?, vararg tags: String?) {
        ToastUtils.showShort(msg.toString())
        callback(null)
    }

    override fun onFinal() {}
}
