/*
 * Holds a user record and converts it to and from a string-keyed map: fromMap reads each property
 * by key, and toMap writes the same keys back. Some properties are aliases of one another: uid/id,
 * vip/isvip, the three expiry keys, and nickname/loginName. Both directions fill a missing alias
 * from its partners, so a map carrying any one key of a group yields values for all of them.
 */
package com.fl.flpush.manager

// 用户信息数据容器，可与 Map 互相转换

data class UserInfo2(
    var version: String? = null,
    var uid: String? = null,
    var id: String? = null,
    var mobile: String? = null,
    var device_id: String? = null,
    var createtime: String? = null,
    var register_source: String? = null,
    var vip: String? = null,
    var isvip: String? = null,
    var expiretime: String? = null,    // VIP 到期时间，兼容多种字段名
    var expTime: String? = null,       // 别名，兼容 expTime
    var vip_et: String? = null,        // 别名，兼容 vip_et
    var nickname: String? = null,
    var loginName: String? = null,
    var loginType: String? = null,
    var kefu_msg_count: Int = 0 // 客服消息数
) {

    companion object {
        fun fromMap(map: Map<String, Any>): UserInfo2 {
            // Non-string values, such as a number stored under "uid", count as absent and read as
            // null.
            fun take(key: String): String? = map[key] as? String

            val version = take("version")
            // Example: a map with only "id" = "42" gives uid = "42" and id = "42".
            val uid = take("uid") ?: take("id")
            val id = take("id") ?: take("uid")
            val mobile = take("mobile")
            val deviceId = take("device_id")
            val createTime = take("createtime")
            val registerSource = take("register_source")

            val vip = take("vip") ?: take("isvip")
            val isVip = take("isvip") ?: vip

            // Each expiry field prefers its own key, then tries the other two in a fixed order. It
            // is null only if all three are missing.
            val expireTime = take("expiretime") ?: take("expTime") ?: take("vip_et")
            val expTime = take("expTime") ?: take("expiretime") ?: take("vip_et")
            val vipEt = take("vip_et") ?: take("expiretime") ?: take("expTime")

            val nickname = take("nickname") ?: take("loginName")
            val loginName = take("loginName") ?: take("nickname")
            val loginType = take("loginType")
            // Accepts any Number type and truncates it, so 3.7 becomes 3. A missing or string
            // value gives 0.
            val kefuMsgCount = (map["kefu_msg_count"] as? Number)?.toInt() ?: 0

            return UserInfo2(
                version, uid, id, mobile, deviceId, createTime, registerSource,
                vip, isVip, expireTime, expTime, vipEt, nickname, loginName, loginType, kefuMsgCount
            )
        }
    }

    /**
     * Writes a key for every property, even when its value is null. It applies the same alias
     * fallbacks, so an object built directly still outputs complete alias groups.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "version" to version,
            "uid" to (uid ?: id),
            "id" to (id ?: uid),
            "mobile" to mobile,
            "device_id" to device_id,
            "createtime" to createtime,
            "register_source" to register_source,
            "vip" to (vip ?: isvip),
            "isvip" to (isvip ?: vip),
            // 统一输出多种时间键
            "expiretime" to (expiretime ?: expTime ?: vip_et),
            "expTime" to (expTime ?: expiretime ?: vip_et),
            "vip_et" to (vip_et ?: expiretime ?: expTime),
            "nickname" to (nickname ?: loginName),
            "loginName" to (loginName ?: nickname),
            "loginType" to loginType,
            "kefu_msg_count" to kefu_msg_count
        )
    }

    /**
     * Lists every property in declaration order.
     */
    override fun toString(): String =
        "UserInfo(version=$version, uid=$uid, id=$id, mobile=$mobile, device_id=$device_id" +
            ", createtime=$createtime, register_source=$register_source, vip=$vip, isvip=$isvip, expiretime=$expiretime" +
            ", expTime=$expTime, vip_et=$vip_et, nickname=$nickname, loginName=$loginName, loginType=$loginType" +
            ", kefu_msg_count=$kefu_msg_count)"
}
