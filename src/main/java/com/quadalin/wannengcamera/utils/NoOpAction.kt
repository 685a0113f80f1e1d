package com.quadalin.wannengcamera.utils

/**
 * Shared do-nothing action for places that require a () -> Unit.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
