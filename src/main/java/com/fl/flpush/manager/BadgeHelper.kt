package com.fl.flpush.manager

import android.content.Context
import k.a.a.e_2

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
                e_2.a(context, count)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearBadge(context: Context?) {
        if (context == null) return
        try {
            e_2.f(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
