/*
 * Forwards a four-argument callback to updateItem for a fixed row and, unlike the sibling
 * handlers, passes the caller's title instead of a stored one.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.adapter.WaterLevelAdapter

class WaterLevelPositionHandler(
    private val adapter: WaterLevelAdapter,
    private val position: Int
) : (String, String, Boolean, Boolean) -> Unit {
    override fun invoke(title: String, value: String, isVisible: Boolean, isSelected: Boolean) {
        // The callback delivers isVisible before isSelected, but updateItem receives them in the
        // reverse order.
        adapter.updateItem(position, title, value, isSelected, isVisible)
    }
}
