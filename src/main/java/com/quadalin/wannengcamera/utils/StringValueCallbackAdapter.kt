/*
 * Reduces a (String, Int) callback to listener's single string, dropping the integer.
 */
package com.quadalin.wannengcamera.utils

class StringValueCallbackAdapter(
    private val listener: (String) -> Unit
) : (String, Int) -> Unit {

    override fun invoke(value: String, i: Int) {
        listener(value)
    }
}
