/*
 * Bound to one adapter row, this handler forwards a title, selected and visible callback to
 * updateItem and keeps the row's stored title.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.adapter.WaterLevelAdapter

class WaterLevelFlagHandler(
    private val adapter: WaterLevelAdapter,
    private val position: Int,
    private val item: Water_Level_Model
) : (String, Boolean, Boolean) -> Unit {
    override fun invoke(title: String, isSelected: Boolean, isVisible: Boolean) {
        // The incoming title goes into the value slot, and isSelected is passed before isVisible.
        adapter.updateItem(position, item.title, title, isSelected, isVisible)
    }
}
