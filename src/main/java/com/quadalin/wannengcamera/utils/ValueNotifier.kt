/*
 * Adapts a one-string callback to the six-argument listener, tagging each call with code 4 and
 * empty or null defaults.
 */
package com.quadalin.wannengcamera.utils

import com.http.model.WeatherInfo

class ValueNotifier(
    private val listener: (Int, String, String, Boolean, WeatherInfo?, String?) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        listener(4, it, "", false, null, null)
    }
}
