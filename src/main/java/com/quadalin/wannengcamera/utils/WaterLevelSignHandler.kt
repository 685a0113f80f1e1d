/*
 * Applies a signature callback to one row. It checks whether the raw value contains the app's SIGN
 * marker and formats the value, then reports a comma-joined parameter string and the signature
 * flag to the outer listener. Finally it updates the row, including its layout.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.adapter.WaterLevelAdapter

class WaterLevelSignHandler(
    private val listener: (String, Boolean) -> Unit,
    private val adapter: WaterLevelAdapter,
    private val position: Int,
    private val item: Water_Level_Model
) : (String?, Boolean, Int, Boolean) -> Unit {
    override fun invoke(value: String?, isVisible: Boolean, textColor: Int, imagePosition: Boolean) {
        // A null value counts as unsigned and is formatted as an empty string.
        val hasSignature = value?.contains(MyApplication.init().SIGN) == true
        // hasSignature is computed from the raw value before formatting, so the formatting step
        // cannot affect the flag.
        val sign = WatermarkUtils.formatValue(value.orEmpty())
        // For example, imagePosition true, textColor 3 and sign "abc" produce "true,3,abc".
        val params = "$imagePosition,$textColor,$sign"
        listener(params, hasSignature)

        // textColor is passed as layoutId and imagePosition as shootLaLo, after the listener has
        // already been notified.
        adapter.updateItemWithLayout(
            index = position,
            title = item.title,
            value = sign,
            isC = true,
            isHighlighted = isVisible,
            layoutId = textColor,
            shootLaLo = imagePosition
        )
    }
}
