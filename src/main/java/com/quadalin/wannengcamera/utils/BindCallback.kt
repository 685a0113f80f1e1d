/*
 * Reports the result of a bind request: an error shows its message as a toast, while success or
 * finish calls the callback with false. On success it also copies the first tag into the
 * application's stored user info as its bindType.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.quadalin.wannengcamera.MyApplication
import com.http.httputils.HttpCallbacks
import com.http.model.UserInfo

class BindCallback(private val callback: (isFinish: Boolean) -> Unit) : HttpCallbacks.HttpCallback {

    override fun onError(code: Int, msg: String?, tags: Array<out String>?) {
        ToastUtils.showShort("" + msg)
    }

    override fun onFinal() {
        callback(false)
    }

    override fun onSuccess(msg: String?, tags: Array<out String>?) {
        callback(false)
        val userInfo: UserInfo = MyApplication.getInstance().userInfo
        // tags must be non-null and hold at least one entry, or this line throws before the user
        // info is written back.
        userInfo.bindType = tags!![0]
        MyApplication.getInstance().userInfo = userInfo
        ToastUtils.showShort("绑定成功")
    }

}
