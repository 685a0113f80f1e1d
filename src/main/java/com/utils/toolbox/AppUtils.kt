package com.utils.toolbox

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

/** App, device and channel facts the app reports and checks. */
object AppUtils {
    /** The licence this build carries: none. */
    @JvmField
    val licenseData: String = ""

    /** Device ids are read only after the user has agreed to the privacy terms. */
    @JvmStatic
    var privacyAgreed = false
        private set

    @JvmStatic
    fun setPrivacyAgreed(agreed: Boolean) {
        privacyAgreed = agreed
    }

    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    private fun metaData(context: Context, name: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(name)?.toString()
    }

    /** The channel the build was made for (manifest meta-data UMENG_CHANNEL), "" when unset. */
    @JvmStatic
    fun getChannel(context: Context): String = metaData(context, "UMENG_CHANNEL") ?: ""

    @JvmStatic
    fun getChannelName(context: Context): String = getChannel(context)

    @JvmStatic
    fun getChannelId(context: Context): String = metaData(context, "CHANNEL_ID") ?: ""

    @JvmStatic
    fun getAppKey(context: Context): String? = metaData(context, "APP_KEY")

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getPhoneId(context: Context): String =
        if (!privacyAgreed) "" else Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getDeviceId(context: Context): String = getPhoneId(context)

    /** Empty, all-zero and the well-known emulator id are not real device ids. */
    @JvmStatic
    fun isValidId(id: String?): Boolean =
        !id.isNullOrBlank() && id.any { it != '0' } && id != "9774d56d682e549c"

    @JvmStatic
    fun isAppInstalled(packageName: String, context: Context): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private val lastClicks = HashMap<Int, Long>()

    /** True when the same view was clicked less than intervalMs ago. */
    @JvmStatic
    fun isFastClick(view: android.view.View, intervalMs: Long): Boolean {
        val now = System.currentTimeMillis()
        val last = lastClicks[view.id]
        lastClicks[view.id] = now
        return last != null && now - last < intervalMs
    }
}
