/*
 * Debounces progress like the float variant, but scales it to a fraction. For example, 45 becomes
 * 0.45f 100 ms after the last call.
 */
package com.quadalin.wannengcamera.utils

import android.os.Handler

/**
 * 描述   : 延迟百分比回调
 */
class DelayedPercentCallback(private val handler: Handler, private val listener: (Float) -> Unit) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            listener(progress * 1.0f / 100)
        }, 100)
    }
}
