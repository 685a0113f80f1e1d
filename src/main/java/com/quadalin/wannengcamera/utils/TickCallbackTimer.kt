/*
 * Counts down with initialSeconds passed as CountDownTimer's milliseconds value, ticking every
 * 1000 ms. It reports true with the remaining time on each tick, or false and 0 when done.
 */
package com.quadalin.wannengcamera.utils

import android.os.CountDownTimer
import com.utils.toolbox.baseUi.BaseActivity

class TickCallbackTimer(
    private val activity: BaseActivity<*>,
    private val callback: (Boolean, Long) -> Unit,
    initialSeconds: Long
) : CountDownTimer(initialSeconds, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // A finishing activity cancels the timer and reports false and 0, the same as a normal
        // finish.
        if (activity.isFinishing) {
            cancel()
            callback.invoke(false, 0)
        } else {
            callback.invoke(true, millisUntilFinished)
        }
    }

    override fun onFinish() {
        callback.invoke(false, 0)
    }
}
