/*
 * A TextWatcher that passes the current text to the callback on every onTextChanged. The before
 * and after hooks do nothing.
 */
package com.quadalin.wannengcamera.utils

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(private val callback: (content: String) -> Unit) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence reaches the callback as the string "null", because Kotlin's nullable
        // toString gives that.
        callback(s.toString())
    }

}
