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

    /** Tells every registered screen that the template of layoutId was chosen in the list of source. */
    @JvmStatic
    fun notifyLayoutSelected(layoutId: Int, source: Int) {
        callbacks.toList().forEach { it.onWaterLayoutSelected(layoutId, source) }
    }

    /** Tells every registered screen that the watermark editor saved model. */
    @JvmStatic
    fun notifySaved(model: Any, source: Int) {
        callbacks.toList().forEach { it.onWaterSaved(model, source) }
    }
}
