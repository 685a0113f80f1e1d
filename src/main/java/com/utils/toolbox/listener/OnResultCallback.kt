package com.utils.toolbox.listener

/** Told the action a screen or dialog finished with, and its data. */
interface OnResultCallback {
    fun onResult(action: Int, data: Any?)
}
