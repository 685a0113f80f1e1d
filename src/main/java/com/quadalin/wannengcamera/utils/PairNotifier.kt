/*
 * Adapts a two-string callback to the six-argument listener with code 2, passing both strings
 * through in order.
 */
package com.quadalin.wannengcamera.utils

import com.http.model.WeatherInfo

class PairNotifier(
    private val listener: (Int, String, String, Boolean, WeatherInfo?, String?) -> Unit
) : (String, String) -> Unit {
    override fun invoke(s1: String, s2: String) {
        listener(2, s1, s2, false, null, null)
    }
}
