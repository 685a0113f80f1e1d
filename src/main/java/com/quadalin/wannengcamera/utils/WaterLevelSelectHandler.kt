/*
 * Handles a selection callback for one row: it always marks the row selected (isC true) with the
 * new value and highlights it when it is visible.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.adapter.WaterLevelAdapter

class WaterLevelSelectHandler(
    private val weatherIndex: String,
    private val adapter: WaterLevelAdapter,
    private val position: Int,
    private val item: Water_Level_Model
) : (String, Int, Boolean) -> Unit {
    override fun invoke(value: String, index: Int, isVisible: Boolean) {
        // The row's position is refreshed from the application's pendingCount only when
        // weatherIndex equals this exact, case-sensitive literal.
        if (weatherIndex == "0X123") {
            // The lambda's item shadows the field and is the adapter's live row; the cast throws
            // ClassCastException if that row is another type.
            adapter.data[position].let { item ->
                (item as Water_Level_Model).position = MyApplication.init().pendingCount
            }
        }
        adapter.updateItem(position, item.title, value, isC = true, isHighlighted = isVisible)
    }
}
