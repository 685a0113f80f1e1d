/*
 * Delivers the app configuration to onResult. Success gives the parsed model with an empty
 * message. Gson returns null for empty input, and that case becomes null plus a retry prompt.
 * Errors pass the server text along and are logged.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.LogUtils
import com.http.httputils.HttpCallbacks.HttpCallback
import com.http.model.ServerConfigModel
import com.google.gson.Gson

class ServerConfigCallback(
    private val onResult: (ServerConfigModel?, String?) -> Unit
) : HttpCallback {

    override fun onSuccess(data: String?, tags: Array<out String>?) {
        val model = Gson().fromJson(data, ServerConfigModel::class.java)
        if (null != model) {
            onResult(model, "")
        } else {
            onResult(null, "获取应用配置信息错误，是否再试一次？")
        }
    }

    override fun onError(code: Int, e: String, tags: Array<out String>?) {
        onResult(null, e)
        LogUtils.e("设备类型：$e")
    }

    override fun onFinal() {
    }
}
