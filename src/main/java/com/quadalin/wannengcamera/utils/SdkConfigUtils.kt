package com.quadalin.wannengcamera.utils

import android.content.Context
import com.quadalin.wannengcamera.MyApplication
import com.http.httputils.AppInfo
import com.utils.toolbox.AppUtils
import kotlin.jvm.JvmStatic

/**
 * SDK 配置工具类
 * 提供隐私同意检查、SDK 初始化等功能
 */
object SdkConfigUtils {

    /**
     * 初始化 SDK
     *
     * @param context 应用上下文
     */
    @JvmStatic
    fun initSdks(context: Context) {
        // 设置隐私同意标志
        AppUtils.setPrivacyAgreed(true)
        // Both flag holders are set before the init call below. Keep this order.
        AppInfo.setPrivacyAgreed(true)

        // 调用 MyApplication 的初始化方法
        MyApplication.getInstance().initSdksIfAgreed()
    }

    /**
     * 检查用户是否已接受隐私政策
     *
     * @param context 应用上下文
     * @return 是否已接受隐私政策
     */
    @JvmStatic
    fun isPrivacyAccepted(context: Context): Boolean {
        // Reads the persisted consent, not the in-memory flags.
        return PrefsStore.getInstance(context).isPrivacyAgreed
    }

    /**
     * 设置隐私同意状态为已同意
     *
     * @param context 应用上下文
     */
    @JvmStatic
    fun setPrivacyAccepted(context: Context) {
        PrefsStore.getInstance(context).savePrivacyAgreed(true)
    }

    /**
     * 接受隐私政策并初始化 SDK
     *
     * @param context 应用上下文
     */
    @JvmStatic
    fun acceptAndInit(context: Context) {
        // Consent is persisted before the SDKs start, so stored state and flags agree.
        setPrivacyAccepted(context)
        initSdks(context)
    }

    /**
     * 按已保存的隐私同意状态刷新 SDK 标志
     *
     * @param context 应用上下文
     */
    @JvmStatic
    fun refreshSdkStates(context: Context) {
        // Mirrors stored consent into both holders. This can also switch them back off.
        val privacyAgreed = isPrivacyAccepted(context)
        AppUtils.setPrivacyAgreed(privacyAgreed)
        AppInfo.setPrivacyAgreed(privacyAgreed)
    }
}
