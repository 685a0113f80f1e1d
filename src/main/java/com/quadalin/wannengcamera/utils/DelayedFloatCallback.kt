/*
 * Debounces progress updates: each call drops everything pending on the handler and posts the
 * listener 100 ms later.
 */
package com.quadalin.wannengcamera.utils

import android.os.Handler

class DelayedFloatCallback(private val handler: Handler, private val listener: (Float) -> Unit) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // This clears every pending callback and message on the handler, not only those posted
        // here.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            val value = progress.toFloat()
            listener(value)
        }, 100)
    }
}
