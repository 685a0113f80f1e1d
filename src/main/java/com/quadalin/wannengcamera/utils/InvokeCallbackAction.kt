/*
 * Wraps a no-argument callback so that invoking this action simply calls it.
 */
package com.quadalin.wannengcamera.utils

internal class InvokeCallbackAction(private val listener: () -> Unit) : () -> Unit {
    override fun invoke() {
        listener.invoke()
    }
}
