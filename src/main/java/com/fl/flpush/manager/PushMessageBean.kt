/*
 * Push payload with a nullable notify type and unread count, defaulting to null and 0.
 */
package com.fl.flpush.manager

/** 自己定义的后台通知结构 */
data class PushMessageBean(
    var NotifyType: String? = null,
    var UnreadCount: Int? = 0
) {
    override fun toString(): String {
        return "PushMessageBean(NotifyType=$NotifyType, UnreadCount=$UnreadCount)"
    }
}
