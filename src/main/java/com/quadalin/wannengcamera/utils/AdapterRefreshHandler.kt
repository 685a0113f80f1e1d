/*
 * Acts as a three-argument callback that writes an edited value back into one row of a
 * WaterLevelAdapter, notifying listener first in one case.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.adapter.WaterLevelAdapter
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model

class AdapterRefreshHandler(
    private val item: Water_Level_Model,
    private val listener: (String, Boolean) -> Unit,
    private val adapter: WaterLevelAdapter,
    private val position: Int
) : (String, Boolean, Boolean) -> Unit {

    override fun invoke(value: String, isHighlighted: Boolean, isFw: Boolean) {
        // A value of six or more characters, such as "123456", under a title that isSpecialTitle
        // accepts triggers listener; "12345" does not.
        if (WatermarkUtils.helper.isSpecialTitle(item.title) && value.length > 5) {
            listener(
                value,
                false
            )
        }
        // The slots shift here: the callback's isHighlighted fills isC, and isFw fills the
        // adapter's isHighlighted.
        adapter.updateItem(
            index = position,
            title = item.title,
            value = value,
            isC = isHighlighted,
            isHighlighted = isFw
        )
    }
}
