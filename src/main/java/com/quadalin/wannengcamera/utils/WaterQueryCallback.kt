/*
 * Copies the display switches from a server reply into the global AppConfig flags for time, date,
 * address and lola, then logs the reply. Errors leave the flags unchanged.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.m.AppConfig
import com.quadalin.wannengcamera.info.CollectWaterDto
import com.http.httputils.HttpCallbacks
import com.google.gson.Gson

class WaterQueryCallback(
    private val queryKey: String,
) : HttpCallbacks.HttpCallback {
    override fun onSuccess(serviceData: String, tags: Array<String?>?) {
        val collectWaterDto = Gson().fromJson(serviceData, CollectWaterDto::class.java)
        // toBoolean gives true only when the field reads "true", ignoring case.
        AppConfig.showTime = collectWaterDto.time.toBoolean()
        AppConfig.showDate = collectWaterDto.date.toBoolean()
        AppConfig.showAddress = collectWaterDto.address.toBoolean()
        AppConfig.showLola = collectWaterDto.lola.toBoolean()
        LogUtils.e("queryWater：$queryKey > $serviceData")
    }

    override fun onError(code: Int, e: String?, tags: Array<String?>?) {}
    override fun onFinal() {}
}
