/*
 * Unconditional variant of the select handler: it refreshes the row's position from pendingCount,
 * marks the row selected with the new value, and then notifies the outer listener with the stored
 * weatherIndex and false.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.adapter.WaterLevelAdapter

class WaterLevelSelectListener(
    private val adapter: WaterLevelAdapter,
    private val position: Int,
    private val item: Water_Level_Model,
    private val listener: (String, Boolean) -> Unit,
    private val weatherIndex: String
) : (String, Int, Boolean, Int) -> Unit {
    override fun invoke(value: String, index: Int, isVisible: Boolean, extra: Int) {
        // 设置位置信息
        adapter.data[position].let { item ->
            (item as Water_Level_Model).position = MyApplication.init().pendingCount
        }

        // 更新适配器中的项
        adapter.updateItem(position, item.title, value, isC = true, isHighlighted = isVisible)

        // 调用外层监听器
        listener(weatherIndex, false)
    }
}
