/*
 * Returns true only when a second has passed since the previous call; every call restarts the
 * window.
 */
package com.quadalin.wannengcamera.utils

object ClickThrottle {
    private const val INTERVAL_MS = 1000
    private var lastTime = 0L

    fun isIntervalElapsed(): Boolean {
        val now = System.currentTimeMillis()
        return (now - lastTime >= INTERVAL_MS).also { lastTime = now }
    }
}
