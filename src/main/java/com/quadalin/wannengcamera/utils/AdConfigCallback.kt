/*
 * Parses the ad-config response with Gson into AdMentDto and copies five of its fields into
 * AppConfig, then reports true to the caller. An error reports false and leaves AppConfig
 * unchanged.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.m.AppConfig
import com.http.httputils.HttpCallbacks
import com.http.model.AdMentDto
import com.google.gson.Gson

/**
 * 获取广告配置的专用回调
 */
class AdConfigCallback(
    private val callback: (Boolean) -> Unit
) : HttpCallbacks.HttpCallback {

    override fun onSuccess(data: String?, vararg tags: String?) {
        val dto = Gson().fromJson(data, AdMentDto::class.java)
        AppConfig.adKp = dto.KP
        AppConfig.adPz = dto.PZ
        AppConfig.adXjqd = dto.XJQD
        AppConfig.adPzFree = dto.PZ_FREE
        AppConfig.adEditAddress = dto.EDIT_ADDRESS
        // The callback runs only after all five AppConfig fields are written, so code it triggers
        // reads the new ad settings.
        callback(true)
        LogUtils.e("获取广告配置成功：${dto}")
    }

    override fun onError(code: Int, msg: String?, vararg tags: String?) {
        callback(false)
        LogUtils.e("获取广告配置失败：${msg}")
    }

    override fun onFinal() {}
}
