/*
 * Named string callback that passes each value on to listener unchanged.
 */
package com.quadalin.wannengcamera.utils

class StringCallbackAdapter(
    private val listener: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        listener(it)
    }
}
