/*
 * Parses the user's TakePicDto and copies its quota and flag fields into AppConfig. An error only
 * toasts and logs, leaving AppConfig unchanged. The caller's callback runs only from onFinal, not
 * from onSuccess or onError.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.info.TakePicDto
import com.quadalin.wannengcamera.m.AppConfig
import com.http.httputils.HttpCallbacks
import com.google.gson.Gson

/**
 * 获取用户信息的专用回调
 */
class UserInfoCallback(private val callback: () -> Unit) : HttpCallbacks.HttpCallback {

    override fun onSuccess(data: String?, vararg tags: String?) {
        val dto = Gson().fromJson(data, TakePicDto::class.java)
        // is_new and is_scr arrive as ints, and only 1 maps to true, so any other value clears the
        // flag.
        AppConfig.isProcessing = dto.is_new == 1
        AppConfig.day = dto.day
        AppConfig.freeNum = dto.free_num
        AppConfig.useNum = dto.use_num
        AppConfig.send = dto.send
        AppConfig.watch = dto.watch
        AppConfig.isScr = dto.is_scr == 1
        LogUtils.e("用户数据takePic：$data")
    }

    override fun onError(code: Int, msg: String?, vararg tags: String?) {
        ToastUtils.showShort(msg)
        LogUtils.e("用户数据：$msg")
    }

    override fun onFinal() {
        callback()
    }
}
