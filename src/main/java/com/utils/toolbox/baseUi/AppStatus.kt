package com.utils.toolbox.baseUi

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.quadalin.wannengcamera.MyApplication

/** Application-wide state the base screens ask for. */
object AppStatus {
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isDebugMode(): Boolean =
        MyApplication.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun isPremiumUser(): Boolean = MyApplication.getInstance().isVip()
}
