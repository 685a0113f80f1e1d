package com.quadalin.wannengcamera.utils

import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.base.core.BaseApplication

/**
 * Address helpers of the address picker. Saved addresses are "address<SIGN>lo<SIGN>la".
 */
object AppUtils {
    /** The picker's common-address label switch, kept in the app preferences. */
    fun isCommonAddressEnabled(): Boolean = BaseApplication.getBoolean2("common_address_switch", false)

    /** Swaps the tv1/tv2 labels in a saved address the same way the picker fills its editor. */
    fun formatAddress(item: String, tv1: TextView, tv2: TextView): String {
        val t1 = tv1.text.toString()
        val t2 = tv2.text.toString()
        return if (isCommonAddressEnabled()) item.replace(t1, t2) else item.replace(t2, t1)
    }

    /** Part 0 is the address, 1 the longitude and 2 the latitude; a missing part gives "0". */
    fun splitAddress(saved: String, index: Int): String {
        val parts = saved.split(MyApplication.init().SIGN)
        return if (index < parts.size) parts[index] else if (index == 0) saved else "0"
    }
}
