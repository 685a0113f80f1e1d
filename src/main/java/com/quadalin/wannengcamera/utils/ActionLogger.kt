/*
 * Sends user actions to the Umeng analytics service; every method ends in MobclickAgent.onEvent
 * through the companion's log. Instance methods forward to it, and INSTANCE, instance and helper
 * are one shared object. Integer actions become "action_<n>", so action 12 is sent as "action_12".
 */
package com.quadalin.wannengcamera.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * Reports what the user does to the analytics service. Numbered actions are sent as
 * "action_<n>"; pages, courses and payments under their own names.
 */
class ActionLogger {
    fun onEvent(context: Context, event: String) = Companion.log(context, event)
    fun logEvent(context: Context, event: String) = Companion.log(context, event)
    fun log(context: Context, event: String) = Companion.log(context, event)
    /**
     * The event name ends with the context's class simple name, so each screen reports a separate
     * exit event.
     */
    fun onPageExit(context: Context) = Companion.log(context, "page_exit_" + context.javaClass.simpleName)

    companion object {
        @JvmField val INSTANCE = ActionLogger()
        @JvmField val instance = INSTANCE
        @JvmField val helper = INSTANCE

        fun log(context: Context, event: String) = MobclickAgent.onEvent(context, event)
        fun onEvent(context: Context, event: String) = log(context, event)
        fun onEvent(context: Context, action: Int) = log(context, "action_$action")
        fun logEvent(context: Context, action: Int) = log(context, "action_$action")
        fun logAction(context: Context, action: Int) = log(context, "action_$action")
        // Uses the same "action_<n>" name as logAction, so payment actions are not told apart by
        // name.
        fun logPayEvent(context: Context, action: Int) = log(context, "action_$action")
        fun logRecharge(context: Context) = log(context, "recharge")
        fun logPaySuccess(context: Context) = log(context, "pay_success")
        fun logCourse(context: Context, course: String) = log(context, course)
    }
}
