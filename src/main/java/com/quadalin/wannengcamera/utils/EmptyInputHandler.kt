/*
 * Adapts a picked string to the five-argument listener as (0, text, false, 0, empty string).
 */
package com.quadalin.wannengcamera.utils

class EmptyInputHandler(
    private val listener: (Int, String, Boolean, Int, String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        listener.invoke(0, it, false, 0, "")
    }
}
