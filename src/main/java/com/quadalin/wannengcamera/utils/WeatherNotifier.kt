/*
 * Sends code 6 to the six-argument listener, with the WeatherInfo in the fifth slot and empty or
 * null defaults elsewhere.
 */
package com.quadalin.wannengcamera.utils

import com.http.model.WeatherInfo

class WeatherNotifier(
    private val listener: (Int, String, String, Boolean, WeatherInfo?, String?) -> Unit
) : (WeatherInfo) -> Unit {
    override fun invoke(it: WeatherInfo) {
        listener(6, "", "", false, it, null)
    }
}
