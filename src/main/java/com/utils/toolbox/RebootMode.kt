package com.utils.toolbox

/** The marker value that means the process started without the start page. */
object RebootMode {
    @JvmStatic
    fun getRebootValue(): Any = ToolboxConstants.REBOOT
}
