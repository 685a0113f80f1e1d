package com.quadalin.wannengcamera.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.g1
import java.util.Locale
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

    @JvmStatic
    fun getItemDecoration(context: Context): RecyclerView.ItemDecoration = WatermarkUtils.createDivider(context)

    /** The value with the given number of decimals, e.g. (1.25, 1) gives "1.3". */
    @JvmStatic
    fun formatNumber(value: Double, decimals: Int): String = String.format(Locale.US, "%.${decimals}f", value)

    /** Colours characters start until end of every line of the text. */
    @JvmStatic
    fun applyTextColor(textView: TextView, color: String, start: Int, end: Int) {
        val text = SpannableString(textView.text)
        var lineStart = 0
        for (line in text.split("\n")) {
            val to = minOf(end, line.length)
            if (start < to) {
                text.setSpan(ForegroundColorSpan(Color.parseColor(color)), lineStart + start, lineStart + to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            lineStart += line.length + 1
        }
        textView.text = text
    }

    private fun corners(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): FloatArray {
        val tl = g1.b(topLeft).toFloat()
        val tr = g1.b(topRight).toFloat()
        val br = g1.b(bottomRight).toFloat()
        val bl = g1.b(bottomLeft).toFloat()
        return floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }

    /** A solid background with its corners rounded by the given dp. */
    @JvmStatic
    fun roundedBackground(color: String, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): GradientDrawable =
        GradientDrawable().apply {
            setColor(Color.parseColor(color))
            cornerRadii = corners(topLeft, topRight, bottomRight, bottomLeft)
        }

    @JvmStatic
    fun createBackground(
        color: String,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        bottomRightRadius: Float = 0f
    ): GradientDrawable = roundedBackground(color, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)

    /** Tints the images with the colour. */
    @JvmStatic
    fun setViewsColor(color: String, vararg views: ImageView) {
        for (view in views) view.setColorFilter(Color.parseColor(color))
    }

    /** Margins in dp; the ones not given are 0. */
    @JvmStatic
    fun applyOffset(view: View, left: Float = 0f, top: Float = 0f, right: Float = 0f, bottom: Float = 0f) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(g1.b(left), g1.b(top), g1.b(right), g1.b(bottom))
        view.layoutParams = params
    }

    /** An icon of sizeDp square before the text. */
    @JvmStatic
    fun setIconDrawable(context: Context, textView: TextView, resId: Int, sizeDp: Float) {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return
        drawable.setBounds(0, 0, g1.b(sizeDp), g1.b(sizeDp))
        textView.setCompoundDrawables(drawable, null, null, null)
    }

    @JvmStatic
    fun showFeatureDialog(context: Context, type: Int, cancelable: Boolean, back: (Boolean) -> Unit) =
        WatermarkUtils.showTipDialog(context, type, cancelable, back)

    /** The signature, or the login nickname when it is empty. */
    @JvmStatic
    fun fillNickname(sign: String): String = WatermarkUtils.getSignOrNick(sign)

    @JvmStatic
    fun showListPicker(activity: Activity, list: List<String>, type: Int, listener: (String, Int) -> Unit) =
        WatermarkUtils.showOptionsPicker(activity, list, type, listener = listener)
}
