package com.utils.toolbox.listener

/** A screen that wants to hear about watermark changes; it registers with EventRegistry. */
interface WaterChangeCallback {
    fun onWaterSelected(o: Any, source: Int)
    fun onWaterSaved(o: Any, source: Int)
    fun onWaterLayoutSelected(layoutId: Int, source: Int)
}
