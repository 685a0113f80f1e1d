/*
 * Checks whether this app may post notifications, lists the enabled state of each of its channels
 * and opens the system screen where the user can change them. Each check picks its source by SDK
 * level: channel importance plus NotificationManager on 8.0 and up, NotificationManager alone on
 * 7.x, and a reflective AppOpsManager lookup below that. Failures are caught and logged; the
 * checks then report true, and the settings opener falls back to the app details page.
 */
package com.fl.flpush.manager

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

class NotificationHelper {
    companion object {

        /**
         * 检查系统通知权限（Android 7.0以下版本使用反射）
         */
        private fun isNotificationOpAllowed(context: Context): Boolean {
            return try {
                val appops = context.getSystemService(Context.APP_OPS_SERVICE)

                val appopsClass = Class.forName("android.app.AppOpsManager")
                // Looks up checkOpNoThrow(int, int, String) and the static OP_POST_NOTIFICATION
                // field by name, then compares the mode for this app's uid and package with
                // MODE_ALLOWED.
                val checkOpNoThrowMethod = appopsClass.getMethod(
                    "checkOpNoThrow",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )

                val opPostNotificationField = appopsClass.getDeclaredField("OP_POST_NOTIFICATION")
                // getInt(null) reads the field as a static; any lookup or access failure goes to
                // the catch below.
                val value = opPostNotificationField.getInt(null)

                (checkOpNoThrowMethod.invoke(
                    appops,
                    value,
                    context.applicationInfo.uid,
                    context.packageName
                ) as Int) == AppOpsManager.MODE_ALLOWED

            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, including a missing method or field, counts as allowed, so callers
                // never get a denial caused by an error.
                true // 默认返回true
            }
        }

        /**
         * 打开应用详情设置页面（备选方案）
         */
        private fun openAppSettingsDetails(context: Context) {
            try {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                    // NEW_TASK lets startActivity work when context is not an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also {
                    context.startActivity(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * 获取所有通道权限状态
         * 返回值结构示例：
         * {
         *   "chat_channel": true, // 启用状态
         *   "service_alert": false, // 禁用状态
         *   "default_channel": true
         * }
         */
        fun getChannelStates(context: Context): Map<String, Boolean> {
            // Below 8.0 the map stays empty, so callers get no entries rather than null.
            val channelStates = mutableMapOf<String, Boolean>()

            // 仅处理Android 8.0及以上版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notificationChannels.forEach { channel ->
                    // 通道状态判断标准：不等于IMPORTANCE_NONE（通道未被关闭）
                    val isEnabled = channel.importance != NotificationManager.IMPORTANCE_NONE
                    // Keys are channel ids; any importance other than NONE, even MIN, counts as
                    // enabled.
                    channelStates[channel.id] = isEnabled
                }
            }

            return channelStates
        }

        /**
         * 打开系统通知设置页面
         */
        fun openNotificationSettings(context: Context) {
            try {
                val intent = Intent().apply {
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        }
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                            // On 5.0 through 7.x the action is a raw string with app_package and
                            // app_uid extras.
                            action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            putExtra("app_package", context.packageName)
                            putExtra("app_uid", context.applicationInfo.uid)
                        }
                        else -> {
                            // Below 5.0 the app details page opens instead of a notification
                            // screen.
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                    }
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                // If launching fails, for example when no activity handles the intent, the app
                // details page is tried next.
                e.printStackTrace()
                // 备选方案：打开应用详情页
                openAppSettingsDetails(context)
            }
        }


        /**
         * 检查系统通知权限
         */
        fun areNotificationsEnabled(context: Context): Boolean {
            return try {
                // 获取NotificationManager
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                when {
                    // Android 8.0+ 检查渠道状态
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        // With no channel whose id is miscellaneous, ?.importance is null and null
                        // != IMPORTANCE_NONE is true, so a missing channel counts as enabled; only
                        // an existing channel set to NONE makes this false.
                        val hasDefaultChannel = notificationManager.getNotificationChannel("miscellaneous")?.importance != NotificationManager.IMPORTANCE_NONE
                        val isSystemEnabled = notificationManager.areNotificationsEnabled()
                        // Both must hold: notifications on for the app but that channel set to
                        // NONE gives false.
                        hasDefaultChannel && isSystemEnabled
                    }
                    // Android 7.0+ 使用系统API
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                        notificationManager.areNotificationsEnabled()
                    }
                    // Android 7.0以下使用反射检测
                    else -> {
                        isNotificationOpAllowed(context)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                true // 默认返回true
            }
        }
    }
}
