/*
 * Forwards a Boolean as an Int: true becomes 0, false becomes 1.
 */
package com.quadalin.wannengcamera.utils

internal class BooleanToIntListener(private val listener: (Int) -> Unit) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        listener.invoke(if (!result) 1 else 0)
    }
}
