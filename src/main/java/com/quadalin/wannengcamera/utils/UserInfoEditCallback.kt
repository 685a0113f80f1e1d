/*
 * Copies the edit-quota fields of a TakePicDto response into AppConfig, with the dto's watch going
 * to editWatch, then runs the callback. An error toasts a retry message and never runs the
 * callback.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.info.TakePicDto
import com.quadalin.wannengcamera.m.AppConfig
import com.http.httputils.HttpCallbacks
import com.google.gson.Gson

/**
 * 保存编辑能力信息的回调
 */
class UserInfoEditCallback(private val callback: () -> Unit) : HttpCallbacks.HttpCallback{
    override fun onSuccess(data: String?, vararg tags: String?) {
        val dto = Gson().fromJson(data, TakePicDto::class.java)
        AppConfig.edit = dto.edit
        AppConfig.editWatch = dto.watch
        callback()
        LogUtils.e("用户数据edit：$data")
    }

    override fun onError(code: Int, msg: String?, vararg tags: String?) {
        ToastUtils.showShort("保存失败，请重试")
        LogUtils.e("用户数据：$msg")

    }

    override fun onFinal() {
    }
}
