/*
 * Shown after the server drops the login. It signs the user out as soon as it is created, then
 * asks whether to sign in again.
 */
package com.quadalin.wannengcamera.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.databinding.ActivityDropLineBinding
import com.utils.toolbox.baseUi.BaseActivity

/**
 * Shown when the server says the login is no longer valid: the user is signed out, and may sign
 * in again or go on as a guest.
 */
class DropLineActivity : BaseActivity<ActivityDropLineBinding>(), View.OnClickListener {

    override fun initContent(savedInstanceState: Bundle?) {
        // When the extra is missing, the other-device message is shown.
        val expired = intent.getBooleanExtra(EXTRA_EXPIRED, false)
        binding.title.text = "下线通知"
        binding.content.text = if (expired) "登录已过期，请重新登录" else "您的账号已在其他设备登录，请重新登录"
        binding.sure.text = "重新登录"
        binding.cancel.text = "取消"
        binding.sure.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
        // The sign-out happens on display, before either button is pressed, so cancelling still
        // leaves the user signed out.
        MyApplication.getInstance().logOut(false)
    }

    override fun onClick(v: View) {
        if (v === binding.sure) {
            startActivity(Intent(this, SignInActivity::class.java))
        }
        // Both buttons close this screen; only sure opens SignInActivity first.
        finish()
    }

    companion object {
        private const val EXTRA_EXPIRED = "expired"

        @JvmStatic
        fun start(context: Context, expired: Boolean) {
            // The new-task flag lets callers start this from a non-Activity context, such as the
            // application.
            context.startActivity(Intent(context, DropLineActivity::class.java)
                .putExtra(EXTRA_EXPIRED, expired).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
