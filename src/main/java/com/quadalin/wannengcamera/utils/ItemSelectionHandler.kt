/*
 * Relays text from SettingItemDialog as (1, value, isChecked, 0, empty string) and ignores the
 * position argument.
 */
package com.quadalin.wannengcamera.utils

class ItemSelectionHandler(
    private val listener: (Int, String, Boolean, Int, String) -> Unit
) : (String, Int, Boolean) -> Unit {

    override fun invoke(value: String, position: Int, isChecked: Boolean) {
        listener.invoke(1, value, isChecked, 0, "")
    }
}
