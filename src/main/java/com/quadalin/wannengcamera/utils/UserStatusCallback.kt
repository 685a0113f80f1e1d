/*
 * Parses a user-status reply and tells the callback whether the service may be used, along with a
 * message for the user. A network error reports false with the error text.
 */
package com.quadalin.wannengcamera.utils

import com.http.httputils.HttpCallbacks
import com.http.model.UserStatus
import com.google.gson.Gson

class UserStatusCallback(
    private val callback: (Boolean,  String) -> Unit
) : HttpCallbacks.HttpCallback {
    override fun onError(code: Int, e: String, tags: Array<String?>?) {
        callback(false, e)
    }

    override fun onFinal() {}

    override fun onSuccess(data: String?, tags: Array<String?>?) {
        val userStatus = Gson().fromJson(data, UserStatus::class.java)
        // 检查用户状态：0 表示用户已被禁用
        if (userStatus.status == "0") {
            callback(false, "您的服务已被中断，请截图联系在线客服处理。")
        } else {
            callback(true, "")
        }
    }
}
