package com.quadalin.wannengcamera.utils

/**
 * 无操作
 */
internal object NoopAction : () -> Unit {
    /**
     * Shared singleton for callers that need a () -> Unit that does nothing.
     */
    override fun invoke() = Unit
}
