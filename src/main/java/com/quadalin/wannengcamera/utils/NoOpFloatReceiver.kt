/*
 * Shared Float callback that ignores its argument and does nothing.
 */
package com.quadalin.wannengcamera.utils

internal object NoOpFloatReceiver : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // intentionally empty
    }
}
