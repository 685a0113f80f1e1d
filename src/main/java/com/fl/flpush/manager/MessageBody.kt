/*
 * Holds the nullable fields of one push message body; toString prints them under snake_case keys
 * rather than the property names.
 */
package com.fl.flpush.manager

/**
 * 消息体
 */
data class MessageBody(
    var title: String? = null,
    var playSound: String? = null,
    var text: String? = null,
    var afterOpen: String? = null,
    var ticker: String? = null,
    var localNotifyId: String? = null
) {
    override fun toString(): String {
        return "Body(title=$title, play_sound=$playSound, text=$text, after_open=$afterOpen, ticker=$ticker, local_notify_id=$localNotifyId)"
    }
}
