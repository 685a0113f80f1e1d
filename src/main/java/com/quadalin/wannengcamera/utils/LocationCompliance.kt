/*
 * Gates location and WiFi-assisted collection: isAllowed permits it only when the privacy
 * agreement is accepted and the app is in the foreground, and it logs the reason when it blocks. A
 * shared mode records the current location mode; setMode changes it and onEnterBackground forces
 * it to STOPPED. Every log helper goes through logAction, which adds the current agreement,
 * foreground and mode state to an info log under one tag.
 */
package com.quadalin.wannengcamera.utils

import android.content.Context
import android.util.Log

import com.quadalin.wannengcamera.ActivityLifecycleTracker
import com.quadalin.wannengcamera.MyApplication

/**
 * 定位合规模块
 *
 * 当前规则：
 * - 用户未同意用户协议 → 禁止所有定位和WiFi辅助采集
 * - App 处于后台或静默状态 → 禁止所有定位和WiFi辅助采集
 */
object LocationCompliance {

    const val TAG = "LocationCompliance"

    const val INTERVAL_MS = 180000L

    const val SCAN_TIMEOUT_MS = 10000L

    const val RETRY_DELAY_MS = 3000L

    /**
     * Volatile so that a write from setMode or onEnterBackground on one thread is seen by readers
     * on other threads; only this object can assign it.
     */
    @Volatile
    var mode: LocationMode = LocationMode.STOPPED
        private set

    enum class LocationMode {
        STOPPED,    // 全部停止
        ONCE,
        FOREGROUND,
        VIDEO
    }

    /**
     * The checks run in order, so when both fail only the privacy block is logged; a false result
     * always logs a BLOCK line, while a true result logs nothing.
     */
    @JvmStatic
    fun isAllowed(context: Context? = MyApplication.appContext2): Boolean {
        // Falls back to appContext2 when a caller passes null explicitly, because the default
        // value only covers an omitted argument.
        val ctx = context ?: MyApplication.appContext2
        // 1. 用户必须同意隐私协议
        if (!SdkConfigUtils.isPrivacyAccepted(ctx)) {
            logAction("BLOCK", "未同意用户协议，禁止定位/WiFi辅助采集")
            return false
        }

        // 2. App 必须在前台
        if (!ActivityLifecycleTracker.isInForeground()) {
            logAction("BLOCK", "App 处于后台/静默，禁止定位/WiFi辅助采集")
            return false
        }

        return true
    }

    /** App 是否处于前台 */
    @JvmStatic
    fun isForeground(): Boolean = ActivityLifecycleTracker.isInForeground()

    /** 记录合规日志 */
    @JvmStatic
    fun logAction(action: String, detail: String) {
        val ctx = MyApplication.appContext2
        // Agreement and foreground state are read again on each call, so the log line shows the
        // state at the moment of logging.
        val agreed = SdkConfigUtils.isPrivacyAccepted(ctx)
        val foreground = isForeground()
        Log.i(TAG, "[$action] $detail | agreed=$agreed foreground=$foreground mode=$mode")
    }

    @JvmStatic
    fun logResult(success: Boolean, detail: String) {
        logAction("RESULT", "success=$success $detail | mode=$mode foreground=${isForeground()}")
    }

    @JvmStatic
    fun logStatus(provider: String?, status: Int, desc: String?) {
        logAction("STATUS", "provider=$provider status=$status desc=$desc | mode=$mode foreground=${isForeground()}")
    }

    /** App 进入后台时停止定位 */
    @JvmStatic
    fun onEnterBackground() {
        logAction("LIFECYCLE", "App 进入后台，应停止全部定位")
        // Nothing in onReturnToForeground restores the previous mode, so it stays STOPPED until
        // setMode is called again.
        mode = LocationMode.STOPPED
    }

    /** App 回到前台 */
    @JvmStatic
    fun onReturnToForeground() {
        logAction("LIFECYCLE", "App 回到前台")
    }

    @JvmStatic
    fun setMode(mode: LocationMode, reason: String) {
        // The mode is stored before logging, so the mode= field appended by logAction already
        // shows the new value.
        this.mode = mode
        logAction("MODE", "$mode | $reason")
    }
}
