/*
 * Sets or removes the app icon's unread-count badge through ShortcutBadger; a zero or negative
 * count becomes a removal, and any exception is only printed so badge support never interrupts the
 * caller.
 */
package com.fl.flpush.manager

import android.content.Context
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * 角标工具类
 */
object BadgeHelper {
    fun setBadge(context: Context?, count: Int) {
        if (context == null) return
        try {
            if (count <= 0) {
                clearBadge(context)
            } else {
                ShortcutBadger.applyCount(context, count)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearBadge(context: Context?) {
        if (context == null) return
        try {
            ShortcutBadger.removeCount(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
