package com.utils.toolbox.baseUi

import android.content.pm.ApplicationInfo
import com.quadalin.wannengcamera.MyApplication

/** Application-wide state the base screens ask for. */
object AppStatus {
    @JvmStatic
    fun isNetworkAvailable(): Boolean = common.net.NetworkUtils.isNetworkAvailable(MyApplication.getContext())

    @JvmStatic
    fun isDebugMode(): Boolean =
        MyApplication.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun isPremiumUser(): Boolean = MyApplication.getInstance().isVip()
}
