package com.fl.flpush.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.http.httputils.HttpCallbacks
import network.api.UserApi

/**
 * The customer-service messages: the unread count (also shown on the launcher badge) and the
 * message centre page. The user is known from the tags set after sign-in.
 */
class PushManager {

    /** Asks the server for the user's unread messages; the callback runs on the main thread. */
    fun fetchUnreadCount(context: Context, callback: (count: Int, e: Exception?) -> Unit) {
        UserApi.instance.post("unreadCount", mapOf("uid" to userInfo?.uid), object : HttpCallbacks.HttpCallback {
            override fun onSuccess(data: String?, vararg tags: String?) {
                val count = data?.trim()?.toIntOrNull() ?: 0
                userInfo?.kefu_msg_count = count
                BadgeHelper.setBadge(context, count)
                callback(count, null)
            }

            override fun onError(code: Int, msg: String?, vararg tags: String?) {
                callback(0, Exception(msg))
            }
        })
    }

    companion object {
        @JvmStatic
        val instance = PushManager()

        private var userInfo: UserInfo2? = null
        private var channelTag = ""

        /** Keeps the signed-in user (see UserInfo2.fromMap) for the count and the message centre. */
        @JvmStatic
        fun setTags(context: Context, map: Map<String, Any>) {
            userInfo = UserInfo2.fromMap(map)
        }

        /** Counts the unread messages of the app tagged tag; clear also clears the badge. */
        @JvmStatic
        fun queryMessageCount(context: Context, tag: String, clear: Boolean, callback: IntCallback?, error: IntCallback?) {
            channelTag = tag
            instance.fetchUnreadCount(context) { count, e ->
                if (e != null) error?.onResult(-1) else callback?.onResult(count)
                if (clear) BadgeHelper.clearBadge(context)
            }
        }

        /** Opens the customer-service page for the signed-in user. */
        @JvmStatic
        fun openMessageCenter(context: Context) {
            val link = "${UserApi.instance.baseUrl()}/kefu?uid=${userInfo?.uid.orEmpty()}&tag=$channelTag"
            if (context is Activity) {
                FLKefuWebActivity.start(context, link, "在线客服")
            } else {
                context.startActivity(Intent(context, FLKefuWebActivity::class.java)
                    .putExtra("extra_link", link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
