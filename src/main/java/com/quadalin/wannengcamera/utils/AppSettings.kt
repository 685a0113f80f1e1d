package com.quadalin.wannengcamera.utils

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.http.model.UserInfo
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.activity.SignInActivity
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel

/**
 * App-wide settings and the small flows several screens share.
 */
object AppSettings {

    /** The names the watermark code reaches these settings under. */
    @JvmField
    val helper: AppSettings = this

    @JvmField
    val OPTIONS: AppSettings = this

    @JvmField
    val WatermarkOptions: AppSettings = this

    @JvmField
    val watermarkOptions: AppSettings = this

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

    // The same work as WatermarkUtils does under these names.

    @JvmStatic
    fun getRightPath(model: BaseWaterModel, isTop: Boolean): String = WatermarkUtils.getRightPath(model, isTop)

    @JvmStatic
    fun showTipDialog(context: Context, type: Int, cancelable: Boolean, back: (Boolean) -> Unit) =
        WatermarkUtils.showTipDialog(context, type, cancelable, back)

    @JvmStatic
    fun createDeclareView(context: Context, model: BaseWaterModel, index: Int): View =
        WatermarkUtils.createDeclareView(context, model, index)

    /** A rounded background of radius × round. */
    @JvmStatic
    fun setRoundedBackground(view: View, round: Float, color: String = "#FFFFFF", radius: Int = 6) =
        WatermarkUtils.setRoundedBackground(view, round, color, radius.toFloat())

    @JvmStatic
    fun isLocationWater(waterId: String): Boolean = WatermarkUtils.isLocationWaterId(waterId)
}
