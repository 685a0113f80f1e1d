/*
 * Wraps a Boolean listener as a function object that forwards each value.
 */
package com.quadalin.wannengcamera.utils

internal class BoolListenerAdapter(private val listener: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        listener(value)
    }
}
