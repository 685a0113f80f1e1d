/*
 * Adapts a one-string callback to the six-argument listener, tagging each call with code 3 and
 * empty or null defaults.
 */
package com.quadalin.wannengcamera.utils

import com.http.model.WeatherInfo

class PositionNotifier(
    private val listener: (Int, String, String, Boolean, WeatherInfo?, String?) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        listener(3, it, "", false, null, null)
    }
}
