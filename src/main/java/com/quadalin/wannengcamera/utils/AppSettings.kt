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
import com.blankj.utilcode.util.SizeUtils
import java.util.Locale
import androidx.appcompat.app.AppCompatActivity
import com.http.model.UserInfo
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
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
        val tl = SizeUtils.dp2px(topLeft).toFloat()
        val tr = SizeUtils.dp2px(topRight).toFloat()
        val br = SizeUtils.dp2px(bottomRight).toFloat()
        val bl = SizeUtils.dp2px(bottomLeft).toFloat()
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
        params.setMargins(SizeUtils.dp2px(left), SizeUtils.dp2px(top), SizeUtils.dp2px(right), SizeUtils.dp2px(bottom))
        view.layoutParams = params
    }

    /** An icon of sizeDp square before the text. */
    @JvmStatic
    fun setIconDrawable(context: Context, textView: TextView, resId: Int, sizeDp: Float) {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return
        drawable.setBounds(0, 0, SizeUtils.dp2px(sizeDp), SizeUtils.dp2px(sizeDp))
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

    // The watermark and map flags the screens read here.

    private fun prefs() = PrefsStore.getInstance(MyApplication.getContext()).preferences

    /** The declaration templates: a model whose declaration text is set. */
    fun isDeclareWater(model: BaseWaterModel): Boolean = model.declare.isNotEmpty()

    /** The theme-style-3 templates (17, 17.1, 91, 116) keep a full bitmap of the preview. */
    fun needsFullBitmap(layoutId: Int): Boolean = layoutId == R.layout.watermark_template_17 ||
        layoutId == R.layout.watermark_template_17_1 || layoutId == R.layout.watermark_template_91 ||
        layoutId == R.layout.watermark_template_116

    /** The VIP badge is shown to users who are not VIP. */
    fun showVipTag(): Boolean = !MyApplication.getInstance().isVip()

    /** The tiled templates (52, 59) cover the whole picture. */
    fun isFullScreenWater(model: BaseWaterModel?): Boolean = model?.id == "52" || model?.id == "59"

    /** The frame templates: the 58 group, pinned at the top. */
    fun isFrameWater(id: String): Boolean = id == "58" || id == "58.1"

    /** The border templates: the 24 group and 43, pinned at the side. */
    fun isBorderWater(id: String): Boolean = id == "24" || id == "24.1" || id == "43"

    /** The map templates: the current model shows a map. */
    @JvmStatic
    fun isMapWaterId(waterId: String): Boolean = waterId == MyApplication.getInstance().storage.waterId && isCurrentMapWater()

    @JvmStatic
    fun isCurrentMapWater(): Boolean = ImageSource.getInstance()?.waterData?.let { WatermarkUtils.isMapModel(it) } ?: false

    /** Route maps drawn with AMap (Gaode): every map template but the Baidu ones. */
    fun isGaodeRoute(id: String): Boolean = !isBaiduRoute(id)

    fun isBaiduRoute(id: String): Boolean = WatermarkUtils.isBaiduWater(id)

    /** "label: value" into the text view from a one-%s string resource. */
    @JvmStatic
    fun setMapText(context: Context, textView: TextView, resId: Int, value: Any) =
        WatermarkUtils.setFormattedText(context, textView, resId, value.toString())

    /** As setMapText; the last unitLength characters (the unit) keep their size. */
    @JvmStatic
    fun setMapDistanceText(context: Context, textView: TextView, resId: Int, value: Any, unitLength: Int) =
        WatermarkUtils.setFormattedText(context, textView, resId, value.toString(), unitLength)

    /** The degrees in a direction text such as "东北 45°". */
    @JvmStatic
    fun parseFwValue(chooseFw: String): Float = WatermarkUtils.parseRangeValue(chooseFw)

    @JvmStatic
    fun parseLola(lola: String): String = WatermarkUtils.formatLola(lola)

    /** A route text (the direction) is drawn only when one is set. */
    @JvmStatic
    fun isMakeRouteText(fw: String?): Boolean = !fw.isNullOrEmpty()

    /** The QR-code type of the watermark on screen, 0 for none. */
    @JvmStatic
    fun getCodeType(): Int = ImageSource.getInstance()?.waterData?.qrCodeType ?: 0

    fun getTemplateImagePath(model: BaseWaterModel, isTop: Boolean): String = WatermarkUtils.getRightPath(model, isTop)

    fun isTemplateImageVisible(model: BaseWaterModel, isTop: Boolean): Boolean = WatermarkUtils.isRightPathChecked(model, isTop)

    /** A stored template id is valid when it names a known template layout. */
    fun isWaterIdValid(waterId: String?): Boolean = !waterId.isNullOrEmpty() && FontProvider.getTemplateLayoutId(waterId, false) != 0

    /** Size of the date digits: from small at scale 0 up to large at scale 2, in sp. */
    fun setDigitSize(size: Float, width: Float, height: Float, vararg views: View) {
        views.forEach { NumberUtils.setSize(it, (SizeUtils.dp2px(width) * size).toInt(), (SizeUtils.dp2px(height) * size).toInt()) }
    }

    @JvmStatic
    fun applyIconTint(color: String, scale: Float, width: Float, height: Float, vararg views: ImageView) =
        WatermarkUtils.setImagesColorSize(color, scale, width, height, *views)

    /** Picture margins in dp times scale; round gives the picture rounded corners. */
    @JvmStatic
    fun applyPicLayout(view: View, scale: Float, round: Boolean = false, marginLeft: Float = 0f, marginTop: Float = 0f, marginRight: Float = 0f, marginBottom: Float = 0f) {
        applyOffset(view, marginLeft * scale, marginTop * scale, marginRight * scale, marginBottom * scale)
        if (round) view.clipToOutline = true
    }

    @JvmStatic
    fun resetPicLayout(view: View) = applyOffset(view)

    @JvmStatic
    fun setPicSize(view: View, scale: Float, width: Number, height: Number) =
        WatermarkUtils.setScaledSize(view, scale, width, height)

    fun resetImageLayout(view: View, scale: Float, offset: Float = 0f) = applyOffset(view, left = offset * scale)

    fun setViewOffset(view: View, offset: Float) = applyOffset(view, top = offset)

    /** Text size baseSp times scale, no larger than maxSp. */
    @JvmStatic
    fun applyTextScale(scale: Float, maxSp: Float, baseSp: Float, vararg views: TextView) =
        views.forEach { it.textSize = minOf(baseSp * scale, maxSp) }

    /** Cross-row texts: the large size for short texts, the small one for long ones. */
    @JvmStatic
    fun applyTextSize(context: Context, textView: TextView, large: Float, small: Float) {
        textView.textSize = if (textView.text.length > 6) small else large
    }

    @JvmStatic
    fun applyTextStyle(view: View, scale: Float, isLinear: Boolean, top: Float, bottom: Float) =
        WatermarkUtils.setMarginsForType(view, scale, isLinear, top, bottom)

    @JvmStatic
    fun createCornerBackground(pressColor: String, leftTop: Float, rightTop: Float, leftBottom: Float, rightBottom: Float, mask: Boolean = false) =
        WatermarkUtils.createGradientDrawable(pressColor, leftTop, rightTop, rightBottom, leftBottom, mask)

    @JvmStatic
    fun setShadowOnViews(radius: Float, dx: Float, dy: Float, vararg views: View) = views.forEach {
        it.elevation = radius
        it.translationZ = maxOf(dx, dy) / 10f
    }

    @JvmStatic
    fun setTextColorRange(textView: TextView, color: String, start: Int, end: Int) =
        WatermarkUtils.setSpanColor(textView, color, start, end)

    @JvmStatic
    fun isSkipIcon(id: String): Boolean = WatermarkUtils.isNoTopIconWaterId(id)

    @JvmStatic
    fun isSpecialModel(model: BaseWaterModel): Boolean = WatermarkUtils.isSpecialModelType(model)

    @JvmStatic
    fun isSpecialWaterId(id: String): Boolean = WatermarkUtils.isSpecialWaterId2(id)

    @JvmStatic
    fun createWatermarkView(context: Context, model: BaseWaterModel, height: Int): View =
        WatermarkUtils.createDeclareView(context, model, height)

    // The marks drawn on AI-counted pictures: stored on/off settings.
    @JvmStatic fun isNumber(): Boolean = prefs().getBoolean("mark_number", false)
    @JvmStatic fun isBlack(): Boolean = prefs().getBoolean("mark_black", false)
    @JvmStatic fun isRandomColor(): Boolean = prefs().getBoolean("mark_random_color", false)
    @JvmStatic fun isCrop(): Boolean = prefs().getBoolean("mark_circle", false)

    @JvmStatic
    fun setScaledSize(view: View, scale: Float, width: Number, height: Number) = WatermarkUtils.setScaledSize(view, scale, width, height)

    @JvmStatic
    fun applyScaledMargins(view: View, scale: Float, isLinear: Boolean, left: Float = 0f, top: Float = 0f, right: Float = 0f, bottom: Float = 0f) =
        WatermarkUtils.setScaledMargins(view, scale, left, top, right, bottom)

    @JvmStatic
    fun createDefaultBackground(scale: Float) = WatermarkUtils.createWhiteStrokeDrawable(scale)

    @JvmStatic
    fun createRoundedBackground(color: String, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
        roundedBackground(color, topLeft, topRight, bottomRight, bottomLeft)

    /** The plain rounded background of a title row, scaled by size. */
    @JvmStatic
    fun applyOverlay(view: View, size: Float) = WatermarkUtils.setRoundedBackground(view, size, "#33000000", 3f)

    // The styles of template 11: style N is its variant "11.N".
    private fun is11(n: Int) = MyApplication.getInstance().storage.waterId == "11.$n"
    @JvmStatic fun isStyle3() = is11(3)
    @JvmStatic fun isStyle5() = is11(5)
    @JvmStatic fun isStyle6() = is11(6)
    @JvmStatic fun isStyle7() = is11(7)
    @JvmStatic fun isStyle8() = is11(8)
    @JvmStatic fun isStyle9() = is11(9)
    @JvmStatic fun isStyle10() = is11(10)

    /** Templates whose shooting time is preset: the 11 and 13 families, and 16 for the alternate. */
    @JvmStatic fun isPresetTemplate() = WatermarkUtils.isTemplate11()
    @JvmStatic fun isPresetTemplateFor() = WatermarkUtils.isTemplate13()
    @JvmStatic fun isAltPresetTemplate() = WatermarkUtils.isTemplate16()

    private fun currentModel(): BaseWaterModel? = ImageSource.getInstance()?.waterData

    /** Padding in dp times scale. */
    fun applyPadding(view: View, scale: Float, isLinear: Boolean, left: Float, top: Float, right: Float, bottom: Float) =
        view.setPadding(SizeUtils.dp2px(left * scale), SizeUtils.dp2px(top * scale), SizeUtils.dp2px(right * scale), SizeUtils.dp2px(bottom * scale))

    /** A highlighted row is drawn bold. */
    fun setHighlighted(view: View, show: Boolean) {
        (view as? TextView)?.paint?.isFakeBoldText = show
        view.invalidate()
    }

    // The key/value editor: highlighting on the colour-theme templates, and templates 84 and 89,
    // whose rows may have no title.
    fun isHighlightVisible(id: String): Boolean = WatermarkUtils.isColorThemeWaterId(id)
    fun isEmptyTitleAllowed(): Boolean = MyApplication.getInstance().storage.waterId in listOf("84", "89")
    fun isValidationRequired(): Boolean = !isEmptyTitleAllowed()
    fun isKeyHidden(id: String): Boolean = WatermarkUtils.isNoTopIconWaterId(id)
    fun isKeyEditable(): Boolean = WatermarkUtils.isVipOrPremium()
    fun getDialogType(): Int = CameraConfig.mode

    // The outline styles of the current watermark.
    fun isLargeStroke(): Boolean = currentModel()?.themeStyle == 1
    fun isMediumStroke(): Boolean = currentModel()?.themeStyle == 2
    fun isSoftShadow(): Boolean = currentModel()?.isOutLine == false

    /** Shooting video (camera mode 1). */
    fun isVideoMode(context: Context): Boolean = CameraConfig.mode == 1

    /** Full-screen, frame and border templates keep the given height. */
    fun usesFixedHeight(template: String?): Boolean =
        template != null && (isFrameWater(template) || isBorderWater(template) || template == "52" || template == "59")

    fun showFeedback(context: Context) = WatermarkUtils.openFeedback(context)

    /** The colour mixer's two modes: the label opens the picker, the value opens the hex entry. */
    fun onColorItemClick(callback: kotlin.jvm.internal.Ref.ObjectRef<*>, context: Context, label: TextView, value: TextView,
                         picker: View, hexContainer: View, clicked: View) {
        val pickerMode = clicked == label
        picker.visibility = if (pickerMode) View.VISIBLE else View.GONE
        hexContainer.visibility = if (pickerMode) View.GONE else View.VISIBLE
        label.isSelected = pickerMode
        value.isSelected = !pickerMode
    }
}
