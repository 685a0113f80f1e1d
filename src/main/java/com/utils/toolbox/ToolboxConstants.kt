package com.utils.toolbox

object ToolboxConstants {
    /** Set by the start page. */
    @JvmField
    val FIRST: Any = "first"

    /** Held until the start page has run. */
    @JvmField
    val REBOOT: Any = "reboot"
}
