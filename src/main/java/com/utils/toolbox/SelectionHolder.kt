package com.utils.toolbox

/**
 * Process-wide marker. It holds RebootMode's value until the start page sets another, so a screen
 * created in a process that skipped the start page sees the reboot value.
 */
object SelectionHolder {
    private var value: Any? = RebootMode.getRebootValue()

    @JvmStatic
    fun getValue(): Any? = value

    @JvmStatic
    fun setValue(value: Any?) {
        this.value = value
    }
}
