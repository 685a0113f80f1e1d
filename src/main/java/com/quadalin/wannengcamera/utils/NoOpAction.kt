package com.quadalin.wannengcamera.utils

/**
 * 无操作
 * Shared do-nothing action for places that require a () -> Unit.
 */
object NoOpAction : () -> Unit {
    /**
     * Shared singleton for callers that need a () -> Unit that does nothing.
     */
    override fun invoke() {}
}
