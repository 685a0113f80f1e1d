/*
 * On a successful login reply, parses the JSON into UserInfo and stores it and its user id on the
 * application instance. It then passes the token to StoragePaths.logout and uploads the user tags,
 * while errors and onFinal are ignored.
 */
package com.quadalin.wannengcamera.utils

import android.content.Context
import com.quadalin.wannengcamera.MyApplication
import com.http.httputils.HttpCallbacks
import com.http.model.UserInfo
import com.google.gson.Gson

class LoginCallback(private val context: Context) : HttpCallbacks.HttpCallback {
    override fun onSuccess(data: String?, tags: Array<String?>?) {
        val userInfo = Gson().fromJson(data, UserInfo::class.java)
        MyApplication.getInstance().userInfo = userInfo
        MyApplication.getInstance().saveUserId(userInfo.userId.toString())
        StoragePaths.logout(userInfo.token)
        WatermarkUtils.helper.uploadUserTags(context, userInfo)
    }

    override fun onError(code: Int, e: String?, tags: Array<String?>?) {}
    override fun onFinal() {}
}
