package com.quadalin.wannengcamera.utils

import android.text.InputFilter
import android.widget.EditText

object EditTextUtils {
    /** The limit of the field's length filter, or null when it has none. */
    fun getMaxLength(editText: EditText): Int? =
        editText.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
}
