/*
 * sendCode and the two logins all report to this activity as their HttpCallback, each tagged with
 * a string. onSuccess uses the first tag to tell a sent code from a finished login. A login first
 * needs the agreement ticked. On success, the user is stored in MyApplication, the token is handed
 * to UserApi, the tags are uploaded, and the activity finishes with RESULT_OK.
 */
package com.quadalin.wannengcamera.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.http.httputils.HttpCallbacks
import com.http.model.UserInfo
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.SocialUserConverter
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.databinding.ActivitySignInBinding
import com.quadalin.wannengcamera.dialog.LoginPrivacyDialog
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.utils.toolbox.baseUi.BaseActivity
import network.api.UserApi

/**
 * 登录：by phone and SMS code, or with WeChat. Both need the agreement accepted first (the
 * consent dialog asks when the box is not ticked).
 */
class SignInActivity : BaseActivity<ActivitySignInBinding>(), View.OnClickListener, HttpCallbacks.HttpCallback {

    override fun initContent(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener(this)
        binding.tvSendCode.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.ivWechat.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivBack -> finish()
            binding.tvSendCode -> {
                val phone = binding.etPhone.text.toString().trim()
                // Only the trimmed length is checked: "138 0013 8000" fails, while any 11
                // characters pass.
                if (phone.length != 11) {
                    ToastUtils.showShort("请输入正确的手机号")
                    return
                }
                // Disabled while the request runs; onSuccess re-enables it for the sendCode tag,
                // and onError re-enables it for any failure.
                binding.tvSendCode.isEnabled = false
                UserApi.getInstance().sendCode(phone, this, "sendCode")
            }
            binding.tvLogin -> withConsent { loginByCode() }
            binding.ivWechat -> withConsent { loginByWechat() }
        }
    }

    /**
     * When the box is unticked, the first callback given to LoginPrivacyDialog ticks it and then
     * runs the action. The second callback is empty, so that path sends nothing and leaves the box
     * unticked.
     */
    private fun withConsent(action: () -> Unit) {
        if (binding.cbPrivacy.isChecked) {
            action()
        } else {
            LoginPrivacyDialog(this, {
                binding.cbPrivacy.isChecked = true
                action()
            }, {}).show()
        }
    }

    private fun loginByCode() {
        val phone = binding.etPhone.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        // Both checks run again here, because the login can be pressed without a code ever being
        // sent.
        if (phone.length != 11 || code.isEmpty()) {
            ToastUtils.showShort("请输入手机号和验证码")
            return
        }
        // The dialog is dismissed in onFinal, which the callback contract runs after either
        // outcome.
        showLoadingDialog()
        UserApi.getInstance().login(phone, code, this, "login")
    }

    private fun loginByWechat() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {}

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String?>) {
                val user = SocialUserConverter.convert(platform, data)
                showLoadingDialog()
                // The WeChat login is tagged "login" like the phone login, so onSuccess handles
                // both the same way. openid and nickname may come from the fallback keys in
                // SocialUserConverter.
                UserApi.getInstance().wechatLogin(user.openid, user.nickname, user.avatar, this@SignInActivity, "login")
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                ToastUtils.showShort("失败：" + t.message)
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                ToastUtils.showShort("取消了")
            }
        })
    }

    override fun onSuccess(data: String?, vararg tags: String?) {
        // Any first tag other than "sendCode", including none at all, is treated as a login
        // response.
        if (tags.firstOrNull() == "sendCode") {
            binding.tvSendCode.isEnabled = true
            ToastUtils.showShort("验证码已发送")
            return
        }
        // data is the login response's user as JSON text.
        val userInfo = Gson().fromJson(data, UserInfo::class.java)
        MyApplication.getInstance().userInfo = userInfo
        UserApi.getInstance().setToken(userInfo.token, null)
        WatermarkUtils.helper.uploadUserTags(this, userInfo)
        setResult(RESULT_OK)
        finish()
    }

    override fun onError(code: Int, msg: String?, vararg tags: String?) {
        // This runs for login failures too, where the button was never disabled.
        binding.tvSendCode.isEnabled = true
        ToastUtils.showShort(msg.orEmpty())
    }

    override fun onFinal() {
        dismissLoadingDialog()
    }
}
