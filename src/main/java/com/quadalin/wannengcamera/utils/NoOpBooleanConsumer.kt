/*
 * Shared Boolean callback that ignores its argument and does nothing.
 */
package com.quadalin.wannengcamera.utils

internal object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // intentionally empty
    }
}
