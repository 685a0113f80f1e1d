package com.zenrelor.pictureold.lib.utils

/** True for a click less than half a second after the previous one. */
object FastClickGuard {
    private var lastClick = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClick < 500
        lastClick = now
        return fast
    }
}
