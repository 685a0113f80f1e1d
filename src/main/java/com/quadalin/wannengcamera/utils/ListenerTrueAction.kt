/*
 * A no-argument action that reports true to the wrapped listener.
 */
package com.quadalin.wannengcamera.utils

internal class ListenerTrueAction(private val listener: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = listener(true)
}
