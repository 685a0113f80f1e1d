/*
 * Sends code 7 to the six-argument listener, with the current waterType as text in the second slot
 * and the callback string in the third.
 */
package com.quadalin.wannengcamera.utils

import com.http.model.WeatherInfo
import kotlin.jvm.internal.Ref

class WaterTypeNotifier(
    private val listener: (Int, String, String, Boolean, WeatherInfo?, String?) -> Unit,
    private val waterType: Ref.IntRef
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The IntRef is read at call time, so later changes made by its owner show up in each
        // notification.
        listener(7, waterType.element.toString(), it, false, null, null)
    }
}
