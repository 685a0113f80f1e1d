/*
 * Push message envelope: display type, a PushMessageBean extra, a MessageBody body and two message
 * ids, all nullable and null by default.
 */
package com.fl.flpush.manager

/** 阿里推送的友盟推送的消息体，友盟额外拓展的字段结构解释 */
data class UPushBean(
    var display_type: String? = null,
    var extra: PushMessageBean? = null,
    var body: MessageBody? = null,
    var msg_id: String? = null,
    var agoo_msg_id: String? = null
) {
    override fun toString(): String {
        return "UPushBean(display_type=$display_type, extra=$extra, body=$body, " +
                "msg_id=$msg_id, agoo_msg_id=$agoo_msg_id)"
    }
}
