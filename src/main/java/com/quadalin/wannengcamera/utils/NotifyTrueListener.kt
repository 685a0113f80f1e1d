/*
 * Turns a no-argument call into calling the listener with true.
 */
package com.quadalin.wannengcamera.utils

internal class NotifyTrueListener(private val listener: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        listener.invoke(true)
    }
}
