/*
 * Shared two-String callback that ignores both arguments and does nothing.
 */
package com.quadalin.wannengcamera.utils

internal object NoOpStringPairConsumer : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        // intentionally empty
    }
}
