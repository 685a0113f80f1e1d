package com.utils.toolbox.baseUi

import com.quadalin.wannengcamera.MyApplication

/** Application-wide state the base screens ask for. */
object AppStatus {
    @JvmStatic
    fun isNetworkAvailable(): Boolean = common.net.NetworkUtils.isNetworkAvailable(MyApplication.getContext())

    /** Whether a user is signed in: every caller sends the user to sign in when it is false. */
    @JvmStatic
    fun isDebugMode(): Boolean = MyApplication.getInstance().isLogin()

    @JvmStatic
    fun isPremiumUser(): Boolean = MyApplication.getInstance().isVip()
}
