/*
 * Forwards a text and visibility callback for a fixed row to updateItem, keeping the stored title,
 * using the incoming text as the value and always marking the row selected.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.adapter.WaterLevelAdapter

class WaterLevelTitleHandler(
    private val adapter: WaterLevelAdapter,
    private val position: Int,
    private val item: Water_Level_Model
) : (String, Boolean) -> Unit {
    override fun invoke(title: String, isVisible: Boolean) {
        adapter.updateItem(position, item.title, title, isC = true, isHighlighted = isVisible)
    }
}
