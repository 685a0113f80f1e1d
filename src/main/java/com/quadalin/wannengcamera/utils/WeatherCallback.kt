/*
 * Parses a weather reply into WeatherInfo and hands it to the callback before logging it.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.LogUtils
import com.http.httputils.HttpCallbacks
import com.http.model.WeatherInfo
import com.google.gson.Gson

class WeatherCallback(
    private val callback: (WeatherInfo) -> Unit
) : HttpCallbacks.HttpCallback {
    override fun onSuccess(data: String, tags: Array<String?>?) {
        val weatherInfo = Gson().fromJson(data, WeatherInfo::class.java)
        callback(weatherInfo)
        LogUtils.e("getWeather：> $weatherInfo")
    }

    /**
     * Errors are swallowed, so the callback never runs when the request fails.
     */
    override fun onError(code: Int, e: String?, tags: Array<String?>?) {}
    override fun onFinal() {}
}
