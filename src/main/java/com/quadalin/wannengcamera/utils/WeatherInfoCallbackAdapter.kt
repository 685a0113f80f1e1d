/*
 * Named WeatherInfo callback that forwards each received result to listener unchanged.
 */
package com.quadalin.wannengcamera.utils

import com.http.model.WeatherInfo

class WeatherInfoCallbackAdapter(
    private val listener: (WeatherInfo) -> Unit
) : (WeatherInfo) -> Unit {

    override fun invoke(it: WeatherInfo) {
        listener(it)
    }
}
