/*
 * Forwards a value callback that carries two indices to updateItemPositions for a fixed row,
 * keeping the stored title; both indices pass through in the order they are received.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.adapter.WaterLevelAdapter

class WaterLevelValueHandler(
    private val adapter: WaterLevelAdapter,
    private val position: Int,
    private val item: Water_Level_Model
) : (String, Boolean, Int, Int) -> Unit {
    override fun invoke(value: String, isVisible: Boolean, index: Int, positionIndex: Int) {
        adapter.updateItemPositions(position, item.title, value, isVisible, index, positionIndex)
    }
}
