/*
 * Sends the picked time text to listener as 0, plus the highlight flag, format index and pattern
 * captured when the picker opened.
 */
package com.quadalin.wannengcamera.utils

class SelectionListenerAdapter(
    private val listener: (Int, String, Boolean, Int, String) -> Unit,
    private val isHighlighted: Boolean,
    private val index: Int,
    private val resultPattern: String
) : (String) -> Unit {

    override fun invoke(it: String) {
        listener.invoke(0, it, isHighlighted, index, resultPattern)
    }
}
