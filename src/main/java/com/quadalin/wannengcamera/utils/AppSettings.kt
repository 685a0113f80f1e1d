package com.quadalin.wannengcamera.utils

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.http.model.UserInfo
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.activity.SignInActivity

/**
 * App-wide settings and the small flows several screens share.
 */
object AppSettings {

    /** Holds the stored user as the application's current user. */
    @JvmStatic
    fun saveUserInfo(context: Context, userInfo: UserInfo) {
        MyApplication.getInstance().setUserInfo(userInfo)
    }

    /** After consent, the ad statistics and ad SDKs may start. */
    @JvmStatic
    fun onPrivacyAccepted(activity: AppCompatActivity) {
        WatermarkUtils.initAdSdk(activity)
    }

    @JvmStatic
    fun startLoginFlow(context: Context) {
        context.startActivity(Intent(context, SignInActivity::class.java))
    }

    /** VIP users are spared the ads whose slot is not configured. */
    @JvmStatic
    fun isAdFree(): Boolean = MyApplication.getInstance().isVip()

    @JvmStatic
    fun isAgreementAccepted(context: Context): Boolean = SdkConfigUtils.isPrivacyAccepted(context)

    /** Asks for consent; the action runs on agreement. */
    @JvmStatic
    fun showAgreementDialog(context: Context, action: () -> Unit) = WatermarkUtils.showAgreementDialog(context, action)
}
