/*
 * Adapts a five-argument callback to the six-argument listener by passing the caller's type code
 * through, with WeatherInfo left null.
 */
package com.quadalin.wannengcamera.utils

import com.http.model.WeatherInfo

class FiveArgNotifier(
    private val listener: (Int, String, String, Boolean, WeatherInfo?, String?) -> Unit
) : (Int, String, Boolean, Int, String) -> Unit {
    override fun invoke(type: Int, s: String, checked: Boolean, value: Int, t: String) {
        // The Int is sent as text in the third slot and the Boolean moves to the fourth; for
        // example, value 12 arrives as "12".
        listener(type, s, value.toString(), checked, null, t)
    }
}
