/*
 * Replaces the stored user with the UserInfo from the reply, but only while the current user still
 * matches requestInfo by userId and token. Otherwise the reply is dropped. onDone runs in both of
 * those cases, while errors do nothing and skip onDone.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.http.httputils.HttpCallbacks.HttpCallback
import com.http.model.UserInfo
import com.google.gson.Gson

class VipRefreshCallback(
    private val requestInfo: UserInfo,
    private val onDone: () -> Unit
) : HttpCallback {
    override fun onSuccess(data: String?, tags: Array<out String>?){
        val model = Gson().fromJson(
            data, UserInfo::class.java
        )
        val userInfo = MyApplication.getInstance().userInfo
        // This check drops a refresh that was started for a user who has since logged out or
        // switched, so stale data cannot overwrite the new session.
        if (userInfo == null || userInfo.userId != requestInfo.userId || userInfo.token != requestInfo.token) {
            onDone()
            return
        }
        // A reply with a blank or missing token keeps the token from requestInfo, so the stored
        // session token is not cleared.
        if (model.token.isNullOrBlank()) {
            model.token = requestInfo.token
        }
        MyApplication.getInstance().userInfo = model
        onDone()
        LogUtils.e("VIP：$data")
    }

    override fun onError(code: Int, e: String?, tags: Array<out String>?) {

    }

    override fun onFinal() {
    }
}
