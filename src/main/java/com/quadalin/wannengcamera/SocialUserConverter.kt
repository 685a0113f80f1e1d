package com.quadalin.wannengcamera

import com.http.model.SyncEntity
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Turns the user data a social sign-in hands back into the account fields the server binds.
 */
object SocialUserConverter {
    @JvmStatic
    fun convert(platform: SHARE_MEDIA, data: Map<String, String?>): SyncEntity = SyncEntity().apply {
        type = platform.toString()
        openid = data["openid"] ?: data["uid"]
        unionid = data["unionid"]
        access_token = data["access_token"] ?: data["accessToken"]
        nickname = data["name"] ?: data["screen_name"]
        avatar = data["iconurl"] ?: data["profile_image_url"]
    }

    @JvmStatic
    fun toSyncEntity(platform: SHARE_MEDIA, data: Map<String, String?>): SyncEntity = convert(platform, data)
}
