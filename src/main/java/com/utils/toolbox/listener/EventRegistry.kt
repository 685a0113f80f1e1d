package com.utils.toolbox.listener

/** The screens currently registered for watermark changes. */
object EventRegistry {
    private val callbacks = LinkedHashSet<WaterChangeCallback>()

    @JvmStatic
    fun register(callback: WaterChangeCallback) {
        callbacks.add(callback)
    }

    @JvmStatic
    fun unregister(callback: WaterChangeCallback) {
        callbacks.remove(callback)
    }
}
