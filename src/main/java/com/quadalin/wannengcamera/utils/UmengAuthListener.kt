/*
 * Handles third-party login for account binding. On completion it converts the platform data into
 * a social user and sends a bind request with the stored token and the user's openid, nickname and
 * avatar. BindCallback handles the reply. Cancel, start and error only show toasts.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.SocialUserConverter
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import network.api.UserApi

class UmengAuthListener(private val callback: (isFinish: Boolean) -> Unit) : UMAuthListener {

    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
        // The callback gets true before the request is sent. BindCallback later passes false on
        // success and on final, so the two calls bracket the network request.
        callback(true)
        val socialUser = SocialUserConverter.convert(platform, data)
        // The openid is passed twice; the final argument goes after the callback.
        UserApi.getInstance().bindThirdParty(
            MyApplication.getInstance().userInfo.token, socialUser.openid, socialUser.nickname, socialUser.avatar,
            BindCallback(callback),
            socialUser.openid
        )
    }

    override fun onCancel(platform: SHARE_MEDIA, action: Int) {
        ToastUtils.showShort("取消了")
    }

    override fun onStart(platform: SHARE_MEDIA) {
        ToastUtils.showShort("正在打开微信")
    }

    override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
        ToastUtils.showShort("失败：" + t.message)
    }

}
