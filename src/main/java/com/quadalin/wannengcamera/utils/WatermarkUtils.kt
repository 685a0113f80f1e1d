/*
 * Holds stateless helpers, all in the companion of WatermarkUtils with only cornerArray outside
 * it, that the template and editor screens call. They scale views by a template size factor, build
 * rounded or stroked backgrounds, report which features the current template id offers, format
 * dates, distances and coordinates, and open dialogs, pickers and pages. Most layout helpers are
 * thin aliases that lead into two private routines, scaledMargins and scaledSize, which turn dp
 * times a scale into pixels with SizeUtils.dp2px and write the layout params back. The id checks
 * read MyApplication.instance.storage.waterId unless an id is passed, and curModel reads the
 * current model from ImageSource, so their answers follow those shared values at call time.
 * Dialogs and pickers report back only through the listener lambdas they are given.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.RightWaterMarkActivity
import com.quadalin.wannengcamera.activity.web.WebActivity
import com.quadalin.wannengcamera.m.AppConfig
import com.quadalin.wannengcamera.dialog.AgreementDialog
import com.quadalin.wannengcamera.info.ColorInfo
import com.quadalin.wannengcamera.info.RouteImgDto
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_108_Model
import com.quadalin.wannengcamera.info.waterModel.Water_111_Model
import com.quadalin.wannengcamera.info.waterModel.Water_112_Model
import com.quadalin.wannengcamera.info.waterModel.Water_113_Model
import com.quadalin.wannengcamera.info.waterModel.Water_115_Model
import com.quadalin.wannengcamera.info.waterModel.Water_118_Model
import com.quadalin.wannengcamera.info.waterModel.Water_16_Model
import com.quadalin.wannengcamera.info.waterModel.Water_17_Model
import com.quadalin.wannengcamera.info.waterModel.Water_21_Model
import com.quadalin.wannengcamera.info.waterModel.Water_22_Model
import com.quadalin.wannengcamera.info.waterModel.Water_23_Model
import com.quadalin.wannengcamera.info.waterModel.Water_27_Model
import com.quadalin.wannengcamera.info.waterModel.Water_28_Model
import com.quadalin.wannengcamera.info.waterModel.Water_29_Model
import com.quadalin.wannengcamera.info.waterModel.Water_33_Model
import com.quadalin.wannengcamera.info.waterModel.Water_34_Model
import com.quadalin.wannengcamera.info.waterModel.Water_35_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_35_Model
import com.quadalin.wannengcamera.info.waterModel.Water_36_Model
import com.quadalin.wannengcamera.info.waterModel.Water_41_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_41_Model
import com.quadalin.wannengcamera.info.waterModel.Water_47_Model
import com.quadalin.wannengcamera.info.waterModel.Water_50_Model
import com.quadalin.wannengcamera.info.waterModel.Water_53_Model
import com.quadalin.wannengcamera.info.waterModel.Water_59_Model
import com.quadalin.wannengcamera.info.waterModel.Water_61_Model
import com.quadalin.wannengcamera.info.waterModel.Water_63_Model
import com.quadalin.wannengcamera.info.waterModel.Water_77_Model
import com.quadalin.wannengcamera.info.waterModel.Water_83_Model
import com.quadalin.wannengcamera.info.waterModel.Water_88_Model
import com.quadalin.wannengcamera.info.waterModel.Water_8_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.CameraUtils.SignatureCache
import com.quadalin.wannengcamera.weight.ColorPickView
import com.quadalin.wannengcamera.weight.TextSeekBar
import com.cqaz.adstatistics.core.AdStatisticsManager
import com.cqaz.adstatistics.util.DeviceIdUtils
import com.fl.flpush.manager.PushManager
import com.google.android.material.tabs.TabLayout
import com.http.httputils.AppInfo
import com.http.model.UserInfo
import com.zenrelor.pictureold.lib.PicturePreviewActivity
import com.zenrelor.pictureold.lib.entity.LocalMedia
import com.zenrelor.pictureold.lib.utils.SpUtils
import com.zenrelor.pictureold.lib.x.RecyclerDivider
import com.tencent.map.geolocation.TencentLocationUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.utils.toolbox.AppUtils
import com.utils.toolbox.DateUtils
import com.utils.toolbox.FileHelper
import com.utils.toolbox.KeyboardUtils
import com.utils.toolbox.baseUi.BaseActivity
import com.utils.toolbox.dialog.ConfirmDialog
import com.utils.toolbox.util.StatusBarUtils
import com.google.gson.GsonBuilder
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import java.util.regex.Pattern

/**
 * Has no instance members: every helper sits in the companion, so callers use WatermarkUtils.name,
 * or WatermarkUtils.helper.name, without creating an instance.
 */
class WatermarkUtils {

    /**
     * Keeps no mutable state of its own. Results depend on the arguments and on shared app state
     * read at the moment of the call, such as MyApplication.instance, ImageSource, AppConfig and
     * CameraConfig, so the same call can answer differently after the current template or the
     * login state changes.
     */
    companion object {
        /** Callers reach these helpers as WatermarkUtils.helper too. */
        @JvmField
        val helper = this

        /**
         * These five pass their arguments unchanged to WatermarkUtils2; applyShadowLarge maps to
         * its setShadowLarge, and getTitleTextList returns WatermarkUtils2.titleTextList as it is.
         */
        fun setTextAnimated(textView: TextView, s: CharSequence?, isAnimate: Boolean) = WatermarkUtils2.setTextAnimated(textView, s, isAnimate)
        fun styleTextColorSize(size: Float, color: String, vararg texts: TextView) = WatermarkUtils2.styleTextColorSize(size, color, *texts)
        fun applyShadowLarge(vararg textViews: TextView) = WatermarkUtils2.setShadowLarge(*textViews)
        fun orDefault(str: String?, hint: String) = WatermarkUtils2.orDefault(str, hint)
        fun getTitleTextList() = WatermarkUtils2.titleTextList

        /** Sets the margins given, in dp times scale; the others keep their value. */
        private fun scaledMargins(view: View, scale: Float, left: Number?, top: Number?, right: Number?, bottom: Number?) {
            // Only params that carry margins can change. When the params are of another type, or
            // the view has none, the safe cast yields null and the call returns without touching
            // the view.
            val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            // Each side is converted on its own. For scale 1.5 and left 10 the left margin becomes
            // SizeUtils.dp2px(15). A null side keeps its current pixel value, so callers can
            // change one side without restating the others.
            left?.let { lp.leftMargin = SizeUtils.dp2px(it.toFloat() * scale) }
            top?.let { lp.topMargin = SizeUtils.dp2px(it.toFloat() * scale) }
            right?.let { lp.rightMargin = SizeUtils.dp2px(it.toFloat() * scale) }
            bottom?.let { lp.bottomMargin = SizeUtils.dp2px(it.toFloat() * scale) }
            // Writing the params back through setLayoutParams is what makes the view request a new
            // layout; changing the fields of lp alone would not re-lay the view.
            view.layoutParams = lp
        }

        /** Sets the width and height given, in dp times scale. */
        private fun scaledSize(view: View, scale: Float, width: Number?, height: Number?) {
            // A view that has not been added to a parent may have no params yet. It then gets
            // wrap-content params, so the width or height can still be recorded on it.
            val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Example: scale 0.8 and width 50 give SizeUtils.dp2px(40). A null width or height
            // leaves that dimension as it was, including wrap-content or match-parent values.
            width?.let { lp.width = SizeUtils.dp2px(it.toFloat() * scale) }
            height?.let { lp.height = SizeUtils.dp2px(it.toFloat() * scale) }
            view.layoutParams = lp
        }

        /**
         * For each side the marginX argument wins over its plain counterpart, so marginLeft 4
         * together with left 8 sets a left margin of 4 dp times scale. A side with neither
         * argument keeps its margin.
         */
        fun setScaledMargins(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null,
                             marginLeft: Number? = null, marginTop: Number? = null, marginRight: Number? = null, marginBottom: Number? = null) =
            scaledMargins(view, scale, marginLeft ?: left, marginTop ?: top, marginRight ?: right, marginBottom ?: bottom)
        /**
         * Left and right come from imageMarginLeft and imageMarginRight when those are given,
         * otherwise from left and right. scale defaults to 1, so without it the values are plain
         * dp.
         */
        fun setMargins(view: View, scale: Float = 1f, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null, imageMarginLeft: Number? = null, imageMarginRight: Number? = null) =
            scaledMargins(view, scale, imageMarginLeft ?: left, top, imageMarginRight ?: right, bottom)
        /**
         * Same precedence as setScaledMargins: a marginX argument beats the plain argument for the
         * same side, and sides with neither keep their margin.
         */
        fun applyMargins(view: View, size: Float, isLinear: Boolean = true, marginLeft: Number? = null, marginTop: Number? = null, marginRight: Number? = null, marginBottom: Number? = null,
                         left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) =
            scaledMargins(view, size, marginLeft ?: left, marginTop ?: top, marginRight ?: right, marginBottom ?: bottom)
        /**
         * This overload sets width and height, in dp times scale, on each view in turn; it does
         * not touch margins.
         */
        fun applyMargins(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun applyLayoutParams(view: View, scale: Float, height: Number? = null, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null,
                              marginLeft: Number? = null, marginTop: Number? = null, marginRight: Number? = null, marginBottom: Number? = null, topMargin: Number? = null, bottomMargin: Number? = null,
                              margin: Number? = null, margin1: Number? = null, margin2: Number? = null, margin3: Number? = null, margin4: Number? = null) {
            // Only the height is set here; the width keeps whatever value the view already has.
            scaledSize(view, scale, null, height)
            // For each side the first non-null value wins: left takes margin1, then margin, then
            // marginLeft, then left; top takes margin2, topMargin, marginTop, top; right takes
            // margin3, marginRight, right; bottom takes margin4, bottomMargin, marginBottom,
            // bottom. Example: margin 6 and marginTop 2 set left to 6 and top to 2, both dp times
            // scale.
            scaledMargins(view, scale, margin1 ?: margin ?: marginLeft ?: left, margin2 ?: topMargin ?: marginTop ?: top, margin3 ?: marginRight ?: right, margin4 ?: bottomMargin ?: marginBottom ?: bottom)
        }
        /**
         * The aliases from here down to setViewMargins all go straight to scaledMargins, so a null
         * side is left untouched, and params that carry no margins make them do nothing at all.
         */
        fun applyViewStyle(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = scaledMargins(view, scale, left, top, right, bottom)
        fun applyInsets(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = scaledMargins(view, scale, left, top, right, bottom)
        fun applyDimens(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = scaledMargins(view, scale, left, top, right, bottom)
        fun setViewSpacing(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = scaledMargins(view, scale, left, top, right, bottom)
        fun scaleMargins(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = scaledMargins(view, scale, left, top, right, bottom)
        fun setLogoMargins(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = scaledMargins(view, scale, left, top, right, bottom)
        fun applyIconStyle(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = scaledMargins(view, scale, left, top, right, bottom)
        fun styleText(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = scaledMargins(view, scale, left, top, right, bottom)
        fun applyTextLayout(view: View, scale: Float, marginLeft: Number? = null, marginTop: Number? = null, marginRight: Number? = null, marginBottom: Number? = null) = scaledMargins(view, scale, marginLeft, marginTop, marginRight, marginBottom)
        fun applyTextMargin(view: View, scale: Float, marginBottom: Number) = scaledMargins(view, scale, null, null, null, marginBottom)
        fun setLineMargins(view: View, scale: Float, marginTop: Number) = scaledMargins(view, scale, null, marginTop, null, null)
        fun applyLayoutMargins(view: View, scale: Float, leftValue: Number? = null, topValue: Number? = null, rightValue: Number? = null, bottomValue: Number? = null) = scaledMargins(view, scale, leftValue, topValue, rightValue, bottomValue)
        /**
         * endDp becomes the right margin; the other three sides are left as they are.
         */
        fun styleView(view: View, scale: Float, endDp: Number) = scaledMargins(view, scale, null, null, endDp, null)
        fun setViewMargins(view: View, scale: Float, isLinear: Boolean, left: Number, top: Number, right: Number, bottom: Number) = scaledMargins(view, scale, left, top, right, bottom)
        /**
         * All four paddings are replaced. A side left out defaults to 0, so it is cleared rather
         * than kept; pl 8 at scale 2 gives a left padding of SizeUtils.dp2px(16).
         */
        fun applyScaledPadding(view: View, scale: Float, pl: Float = 0f, pt: Float = 0f, pr: Float = 0f, pb: Float = 0f) =
            view.setPadding(SizeUtils.dp2px(pl * scale), SizeUtils.dp2px(pt * scale), SizeUtils.dp2px(pr * scale), SizeUtils.dp2px(pb * scale))
        /**
         * Only the bottom padding changes; left, top and right are copied from the view's current
         * padding.
         */
        fun setPaddingByScale(view: View, scale: Float, paddingBottom: Number) =
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, SizeUtils.dp2px(paddingBottom.toFloat() * scale))
        /**
         * Left and top paddings are kept. Right and bottom are set, and one left out becomes 0
         * instead of keeping its old value.
         */
        fun scaleTextView(view: View, scale: Float, paddingRight: Number = 0, paddingBottom: Number = 0) =
            view.setPadding(view.paddingLeft, view.paddingTop, SizeUtils.dp2px(paddingRight.toFloat() * scale), SizeUtils.dp2px(paddingBottom.toFloat() * scale))

        /**
         * The size aliases from here to setScaledLineSize all reach scaledSize. Those taking width
         * and height as non-null always set both; those with optional arguments skip a null
         * dimension.
         */
        fun setScaledSize(view: View, scale: Float, width: Number? = null, height: Number? = null) = scaledSize(view, scale, width, height)
        fun setViewSize(view: View, scale: Float, width: Number? = null, height: Number? = null) = scaledSize(view, scale, width, height)
        fun setSize(view: View, scale: Float, width: Number, height: Number) = scaledSize(view, scale, width, height)
        fun scaleImageSize(view: View, scale: Float, width: Number, height: Number) = scaledSize(view, scale, width, height)
        fun setIconSize(view: View, scale: Float, width: Number, height: Number) = scaledSize(view, scale, width, height)
        /**
         * The vararg overloads apply the same width and height to each view, in the order given.
         */
        fun setIconSize(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun scaleView(view: View, scale: Float, width: Number, height: Number) = scaledSize(view, scale, width, height)
        fun scaleView(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun applyImageScale(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun applySizeAndOffset(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun applySizeScale(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun applySizeScale(scale: Float, height: Number, view: View) = scaledSize(view, scale, null, height)
        /**
         * One baseSize gives a square: baseSize 24 at scale 0.5 sets both width and height to
         * SizeUtils.dp2px(12).
         */
        fun scaleImageView(view: View, scale: Float, baseSize: Number) = scaledSize(view, scale, baseSize, baseSize)
        fun setLineStyle(view: View, scale: Float, width: Number, height: Number) = scaledSize(view, scale, width, height)
        fun applyInset(view: View, scale: Float, height: Number) = scaledSize(view, scale, null, height)
        fun setScaledLayoutSize(view: View, scale: Float, height: Number) = scaledSize(view, scale, null, height)
        fun setLineSize(view: View, scale: Float, height: Number, width: Number? = null) = scaledSize(view, scale, width, height)
        fun setLayoutHeight(view: View, scale: Float, height: Number) = scaledSize(view, scale, null, height)
        fun setLayoutWidth(view: View, scale: Float, width: Number) = scaledSize(view, scale, width, null)
        fun setLogoImageSize(view: View, scale: Float, width: Number? = null, height: Number? = null) = scaledSize(view, scale, width, height)
        fun resizeView(view: View, scale: Float, width: Number? = null, height: Number? = null) = scaledSize(view, scale, width, height)
        fun applyScaledSize(view: View, scale: Float, width: Number? = null, height: Number? = null) = scaledSize(view, scale, width, height)
        fun setScaledLineSize(view: View, scale: Float, width: Number? = null, height: Number? = null) = scaledSize(view, scale, width, height)

        /**
         * Every alias down to applyTransparency forwards to setAlpha, which changes the alpha of
         * each view's background drawable, not View.alpha, so text and child views stay fully
         * drawn.
         */
        fun setBgTransparency(alpha: Float, vararg views: View) = setAlpha(alpha, *views)
        fun applyAlpha(alpha: Float, vararg views: View) = setAlpha(alpha, *views)
        fun applyBackgroundAlpha(alpha: Float, vararg views: View) = setAlpha(alpha, *views)
        fun applyBgAlpha(alpha: Float, vararg views: View) = setAlpha(alpha, *views)
        fun applyBgTransparency(alpha: Float, vararg views: View) = setAlpha(alpha, *views)
        fun setBackgroundAlpha(alpha: Float, vararg views: View) = setAlpha(alpha, *views)
        fun setBgAlpha(alpha: Float, vararg views: View) = setAlpha(alpha, *views)
        fun setViewAlpha(alpha: Float, vararg views: View) = setAlpha(alpha, *views)
        fun applyTransparency(alpha: Float, vararg views: View) = setAlpha(alpha, *views)

        /**
         * With the defaults only the two top corners are rounded, 5 dp each, and the bottom
         * corners stay square.
         */
        fun createRoundDrawable(color: String, leftTop: Float = 5f, rightTop: Float = 5f, rightBottom: Float = 0f, leftBottom: Float = 0f) = createGradientDrawable(color, leftTop, rightTop, rightBottom, leftBottom)
        /**
         * isGradient, when true, has createGradientDrawable paint a left-to-right fade of the
         * colour instead of a solid fill; see there for the colour format it needs.
         */
        fun createRoundedBackground(color: String, leftTop: Float = 5f, rightTop: Float = 5f, rightBottom: Float = 0f, leftBottom: Float = 0f, isGradient: Boolean = false) =
            createGradientDrawable(color, leftTop, rightTop, rightBottom, leftBottom, isGradient)
        /**
         * Top corners square; bottom-right and bottom-left take the radii given, in dp.
         */
        fun createRoundedBackground(color: String, bottomRightRadius: Float, bottomLeftRadius: Float) = createGradientDrawable(color, 0f, 0f, bottomRightRadius, bottomLeftRadius)
        fun createRoundBackground(color: String, leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float) = createGradientDrawable(color, leftTop, rightTop, rightBottom, leftBottom)
        /**
         * All four corners share one radius in dp.
         */
        fun createRoundedDrawable(color: String, radius: Float) = createGradientDrawable(color, radius, radius, radius, radius)
        fun createRoundedDrawable(color: String, leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float) = createGradientDrawable(color, leftTop, rightTop, rightBottom, leftBottom)
        fun createStyledDrawable(color: String, leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float, isGradient: Boolean) = createGradientDrawable(color, leftTop, rightTop, rightBottom, leftBottom, isGradient)

        fun setScaledMargins(view: View, scale: Float, isLinear: Boolean, left: Number, top: Number, right: Number, bottom: Number) = scaledMargins(view, scale, left, top, right, bottom)
        /**
         * There is no marginRight argument here, so the right margin always comes from right; the
         * other three sides prefer their marginX argument.
         */
        fun setScaledMargin(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null,
                            marginLeft: Number? = null, marginTop: Number? = null, marginBottom: Number? = null) =
            scaledMargins(view, scale, marginLeft ?: left, marginTop ?: top, right, marginBottom ?: bottom)
        fun applyMarginPadding(view: View, scale: Float, leftMargin: Number? = null, topMargin: Number? = null, rightMargin: Number? = null, bottomMargin: Number? = null) = scaledMargins(view, scale, leftMargin, topMargin, rightMargin, bottomMargin)
        fun setMarginsDp(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = scaledMargins(view, scale, left, top, right, bottom)
        fun setMarginDp(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = scaledMargins(view, scale, left, top, right, bottom)
        /**
         * Only the top and bottom margins can change; left and right keep their values.
         */
        fun setLayoutMargin(view: View, scale: Float, marginTop: Number? = null, marginBottom: Number? = null) = scaledMargins(view, scale, null, marginTop, null, marginBottom)
        /**
         * Every view gets the same left and top margins, dp times scale; right and bottom stay as
         * they were.
         */
        fun setScaledOffsets(scale: Float, left: Number, top: Number, vararg views: View) = views.forEach { scaledMargins(it, scale, left, top, null, null) }
        fun applySize(view: View, scale: Float, width: Number, height: Number) = scaledSize(view, scale, width, height)
        fun setImageSize(view: View, size: Float, baseWidth: Number, baseHeight: Number) = scaledSize(view, size, baseWidth, baseHeight)
        fun applyIconSize(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun scaleImages(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun setRatioViews(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun setScaledSizeForAll(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun applyRoundedSize(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun applyLayoutScale(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun scaleLayoutParams(view: View, scale: Float, height: Number) = scaledSize(view, scale, null, height)
        fun setDividerMargins(view: View, scale: Float, height: Number) = scaledSize(view, scale, null, height)
        fun applyBorder(view: View, scale: Float, height: Number) = scaledSize(view, scale, null, height)
        /** The view's width, or with rotationValue its height (41's title strip: 45), in dp times scale. */
        fun applyLayoutStyle(view: View, scale: Float, width: Number? = null, rotationValue: Number? = null) =
            scaledSize(view, scale, width, rotationValue)
        /**
         * padding sets all four sides, and padding2, when given, overrides top and bottom. Example
         * at scale 1: padding 4 and padding2 2 give 4 dp left and right and 2 dp top and bottom.
         * With both null the view keeps its padding.
         */
        fun applyPadding(view: View, scale: Float, padding: Number? = null, padding2: Number? = null) {
            val p = padding?.let { SizeUtils.dp2px(it.toFloat() * scale) }
            val v = padding2?.let { SizeUtils.dp2px(it.toFloat() * scale) }
            view.setPadding(p ?: view.paddingLeft, v ?: p ?: view.paddingTop, p ?: view.paddingRight, v ?: p ?: view.paddingBottom)
        }
        /**
         * horizontal sets left and right, vertical sets top and bottom, each dp times scale; a
         * null one keeps the view's own values for those sides.
         */
        fun applyPaddings(view: View, scale: Float, horizontal: Number? = null, vertical: Number? = null) {
            val h = horizontal?.let { SizeUtils.dp2px(it.toFloat() * scale) }
            val v = vertical?.let { SizeUtils.dp2px(it.toFloat() * scale) }
            view.setPadding(h ?: view.paddingLeft, v ?: view.paddingTop, h ?: view.paddingRight, v ?: view.paddingBottom)
        }
        fun setPaddings(view: View, scale: Float, isLinear: Boolean, left: Float, top: Float, right: Float, bottom: Float) = applyScaledPadding(view, scale, left, top, right, bottom)

        /**
         * These five aliases all reach setImagesColorSize, which tints every image with the
         * colour, white included, and sizes it to dp2px(width) and dp2px(height) times scale.
         */
        fun styleIcons(color: String, scale: Float, width: Float, height: Float, vararg img: ImageView) = setImagesColorSize(color, scale, width, height, *img)
        fun tintIcons(color: String, scale: Float, width: Float, height: Float, vararg img: ImageView) = setImagesColorSize(color, scale, width, height, *img)
        fun applyImageTint(color: String, scale: Float, width: Float, height: Float, vararg img: ImageView) = setImagesColorSize(color, scale, width, height, *img)
        fun applyIconColors(color: String, scale: Float, width: Float, height: Float, vararg img: ImageView) = setImagesColorSize(color, scale, width, height, *img)
        fun setIconColorAndSize(color: String, scale: Float, width: Float, height: Float, vararg img: ImageView) = setImagesColorSize(color, scale, width, height, *img)
        /**
         * Sets a left compound drawable as a square of size dp, through setDrawableLeft; the other
         * compound drawables are cleared.
         */
        fun applyIcon(context: Context, textView: TextView, resId: Int, size: Float) = setDrawableLeft(context, textView, resId, size)
        fun applyModelIcon(context: Context, textView: TextView, resId: Int, size: Float) = setDrawableLeft(context, textView, resId, size)
        /**
         * Places the drawable on the text's right side with the bounds setFixedWidthDrawable
         * builds from width, height, left and top.
         */
        fun applyIconBackground(context: Context, textView: TextView, resId: Int, width: Float, height: Float, left: Float, top: Float) = setFixedWidthDrawable(context, textView, resId, width, height, left, top)
        /**
         * Keeps each view's own typeface family and changes only its style, such as Typeface.BOLD
         * or Typeface.ITALIC.
         */
        fun applyFont(style: Int, vararg textViews: TextView) = textViews.forEach { it.setTypeface(it.typeface, style) }

        /** The work mark of a template: its text, switch and size. */
        fun applyMark(view: View, mark: String, isMake: Boolean, scale: Float, isRTip: Boolean = false) = bindMakeText(view, mark, isMake, scale, isRTip)
        /**
         * The aliases down to applyMakeStyle all call bindMakeText. Only applyMark and
         * applyMakeStyle pass isRTip, which narrows the gap before the text from 7 dp to 5 dp
         * times scale.
         */
        fun applyMarkOverlay(view: View, mark: String, isMake: Boolean, scale: Float) = bindMakeText(view, mark, isMake, scale)
        fun setupMark(view: View, mark: String, isMake: Boolean, scale: Float) = bindMakeText(view, mark, isMake, scale)
        fun setMark(view: View, mark: String, isMake: Boolean, scale: Float) = bindMakeText(view, mark, isMake, scale)
        fun setMarkView(view: View, mark: String, isMake: Boolean, scale: Float) = bindMakeText(view, mark, isMake, scale)
        fun applyMarkView(view: View, mark: String, isMake: Boolean, scale: Float) = bindMakeText(view, mark, isMake, scale)
        fun setWatermarkLayout(view: View, mark: String, isMake: Boolean, scale: Float) = bindMakeText(view, mark, isMake, scale)
        fun bindMark(view: View, mark: String, isMake: Boolean, scale: Float) = bindMakeText(view, mark, isMake, scale)
        fun applyMarkStyle(view: View, mark: String, isMake: Boolean, scale: Float) = bindMakeText(view, mark, isMake, scale)
        fun applyMakeStyle(view: View, mark: String, isMake: Boolean, scale: Float, isRTip: Boolean) = bindMakeText(view, mark, isMake, scale, isRTip)

        /**
         * An empty sign is replaced by the signed-in user's nickname; see getSignOrNick for the
         * cases where it stays empty.
         */
        fun fillNickname(sign: String) = getSignOrNick(sign)

        /**
         * With isFill false the colour becomes a 2 dp stroke from createStrokeDrawable with
         * strokeWidth 1, so its corners are 10 dp and the four corner arguments play no part in
         * the result.
         */
        fun createBackground(color: String, topLeft: Float = 5f, topRight: Float = 5f, bottomRight: Float = 5f, bottomLeft: Float = 5f, isFill: Boolean = true) =
            if (isFill) createGradientDrawable(color, topLeft, topRight, bottomRight, bottomLeft) else createStrokeDrawable(color, 1f)
        /**
         * Top and bottom paddings change only when given, each dp times scale. bgHeightDp, when
         * given, is applied as the bottom margin through scaledMargins, scaled the same way.
         */
        fun setTextStyle(view: View, scale: Float, paddingTopDp: Float? = null, paddingBottomDp: Float? = null, bgHeightDp: Float? = null) {
            view.setPadding(view.paddingLeft, paddingTopDp?.let { SizeUtils.dp2px(it * scale) } ?: view.paddingTop,
                view.paddingRight, paddingBottomDp?.let { SizeUtils.dp2px(it * scale) } ?: view.paddingBottom)
            scaledMargins(view, scale, null, null, null, bgHeightDp)
        }
        fun applyDefaults(view: View) = applyVipBadge(view)
        fun setViewSize(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun setMargins(view: View, scale: Float, isLinear: Boolean, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = scaledMargins(view, scale, left, top, right, bottom)
        fun applyViewStyle(view: View) = applyVipBadge(view)
        /**
         * Replaces the whole background with createWhiteStrokeDrawable: a white fill, a white
         * stroke and corners, both 4 dp times scale.
         */
        fun applyBorder(view: View, scale: Float) { view.background = createWhiteStrokeDrawable(scale) }
        fun openRightWaterEditor(mActivity: AppCompatActivity, type: Boolean, topOffsetReduceValue: Boolean, inputPath: String, zoomValue: Float, isHorizontal: Boolean) =
            startWaterMarkActivity(mActivity, type, topOffsetReduceValue, inputPath, zoomValue, isHorizontal)
        fun showSaveTipDialog(context: Context, back: (Boolean) -> Unit) = showTipDialog(context, back = back)
        fun bindWeChat(context: Context, listener: (Boolean) -> Unit) = getWeChatInfo(context, listener)
        /**
         * array chooses which of the six picker rows show; it needs at least six entries. See
         * showTimePicker for how the pattern shapes the result.
         */
        fun showDatePicker(activity: Activity, array: BooleanArray, pattern: String, listener: (String) -> Unit) = showTimePicker(activity, array, pattern, listener = listener)
        fun showOptionPicker(activity: Activity, list: List<String>, listener: (String, Int) -> Unit) = showOptionsPicker(activity, list, listener = listener)
        fun openVip(context: Context, payType: Boolean) = openVipPage(context, payType)
        fun openMemberPage(context: Context, payType: Boolean) = openVipPage(context, payType)
        /**
         * Two routes: with a BaseActivity it goes through openVipCenter, which first rules out
         * lifetime members and logs an event; with a plain context it opens the VIP page directly.
         */
        fun showVipPage(activity: BaseActivity<*>) = openVipCenter(activity)
        fun showVipPage(context: Context) = openVipPage(context)
        /**
         * Distance from the last known location to the point, in metres or kilometres; empty when
         * no location is known yet.
         */
        fun formatDistance(latitude: Double, longitude: Double) = getDistanceText(latitude, longitude)
        /**
         * All four number formatters round HALF_UP to scale digits through formatDecimal;
         * formatFloat widens the value to Double first.
         */
        fun formatDouble(value: Double, scale: Int) = formatDecimal(value, scale)
        fun formatNumber(value: Double, scale: Int) = formatDecimal(value, scale)
        fun formatFloat(value: Float, scale: Int) = formatDecimal(value.toDouble(), scale)
        fun formatLatLng(lola: String) = formatLola(lola)
        fun formatLaloText(lola: String) = formatLola(lola)
        fun setTextColorSpan(textView: TextView, color: String, startIndex: Int, endIndex: Int) = setSpanColor(textView, color, startIndex, endIndex)
        fun applyTextStyle(textView: TextView, color: String, startIndex: Int, endIndex: Int) = setSpanColor(textView, color, startIndex, endIndex)
        /**
         * The value is turned into text with toString and put into the resource's format string;
         * setFormattedText then shrinks all but the last character.
         */
        fun setStringStyled(context: Context, textView: TextView, resId: Int, value: Any) = setFormattedText(context, textView, resId, value.toString())
        /**
         * i1 sets how many trailing characters keep the normal size.
         */
        fun setTextWithStyle(context: Context, textView: TextView, resId: Int, value: Any, i1: Int) = setFormattedText(context, textView, resId, value.toString(), i1)
        fun previewImages(mActivity: AppCompatActivity, list: List<RouteImgDto>, position: Int) = openPicturePreview(mActivity, list, position)
        fun setShadowStyle(view: View, scaleValue: Float, isLinear: Boolean, top: Float, bottom: Float, start: Float, end: Float) = setMarginsForType(view, scaleValue, isLinear, top, bottom, start, end)
        /**
         * round acts as the scale and radius as the dp corner size; the fill stays the default
         * white.
         */
        fun setRound(view: View, round: Float, radius: Number) = setRoundedBackground(view, round, m = radius.toFloat())
        fun getDividerStyle(context: Context) = createDivider(context)
        fun createItemDecoration(context: Context) = createDivider(context)
        fun createPresetAdapter() = createShadingAdapter()
        /**
         * Checks the camera permission only.
         */
        fun hasPermission(context: Context): Boolean = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED
        /** Asks for the camera permission; the listener runs once the request is made. */
        fun requestPermission(context: Context, listener: () -> Unit) {
            (context as? Activity)?.let { androidx.core.app.ActivityCompat.requestPermissions(it, arrayOf(android.Manifest.permission.CAMERA), 1) }
            // Runs even when the context is not an Activity and nothing was requested, and it does
            // not wait for the user's answer.
            listener()
        }
        /** The status-bar spacer: the status bar's height, or none when the screen is full. */
        fun setFillState(context: Context, view: View, isFull: Boolean) { view.layoutParams = view.layoutParams.apply { height = if (isFull) 0 else StatusBarUtils.getStatusBarHeight(context) } }
        /** Icons in white (type 0) or black. */
        fun applyIconTint(context: Context, type: Int, vararg views: TextView) =
            views.forEach { v -> v.compoundDrawables.forEach { it?.mutate()?.setTint(if (type == 0) Color.WHITE else Color.BLACK) } }
        /** Margins of the map block, in px. */
        fun setMapLayoutOffset(view: View, left: Float, top: Float, right: Float, bottom: Float) {
            // The values are already pixels and are truncated, so 12.9 becomes 12. Params without
            // margins leave the view unchanged.
            val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            lp.setMargins(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            view.layoutParams = lp
        }
        fun isWorkNumberWater(waterId: String) = isExtendedWorkWaterId(waterId)
        /**
         * Templates of the 11 and 13 families, as isTemplate11 and isTemplate13 define them.
         */
        fun isAutoMapWater(waterId: String) = isTemplate11(waterId) || isTemplate13(waterId)
        fun isQrMapWater(waterId: String) = waterId == "17" || waterId == "17.1"
        /** The app's system settings page (permissions). */
        fun launchSettings(context: Context) = context.startActivity(
            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:" + context.packageName)))
        fun needsSync(model: BaseWaterModel?) = model?.isOpenWork == true
        fun needsVip() = !MyApplication.instance.isVip()
        fun isEnabled() = isAdAllowed()
        fun isSupported(model: BaseWaterModel) = isNotLegacyModel(model)
        fun showSwitchDialog(context: Context, type: Int, cancelable: Boolean, back: (Boolean) -> Unit) = showTipDialog(context, type, cancelable, back)
        /** The number shown before a row: its position counted from 1. */
        fun getIndexText(type: Int, position: Int): String = (position + 1).toString()
        /** Asks the server for a newer version and offers it; the listener runs once the answer is in. */
        fun checkUpdate(context: Context, listener: () -> Unit) {
            // The listener runs on both success and failure, after the dialog or toast, so a
            // caller can end a loading state either way.
            network.api.UserApi.instance.checkVersion(object : network.api.ApiCallback<com.http.model.CheckVersionRep> {
                override fun onSuccess(result: com.http.model.CheckVersionRep?) {
                    // Only the exact text "yes" counts as an update; a null result reads as no
                    // update and shows the up-to-date toast.
                    if (result?.isUpdate == "yes") {
                        com.quadalin.wannengcamera.dialog.UpdateVersionDialog(context, result, true).show()
                    } else {
                        ToastUtils.showShort("已是最新版本")
                    }
                    listener()
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showShort(errorMessage)
                    listener()
                }
            })
        }
        /** Goes on to the listener; without the location permission, showTip asks for it first in a toast. */
        fun ensureLocation(context: Context, showTip: Boolean, listener: () -> Unit) {
            val granted = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
            // It never requests the permission itself; the listener runs whether or not the
            // permission is granted, and the toast appears only when it is missing and showTip is
            // set.
            if (!granted && showTip) ToastUtils.showShort("请开启定位权限")
            listener()
        }
        fun showLocationTip(context: Context, tipView: View, show: Boolean) {
            tipView.visibility = if (show) View.VISIBLE else View.GONE
        }
        // The check-in (打卡) title row of template 11: filled styles 11.1-11.4, outlined 11.5-11.6.
        fun isFillStyleOne() = cur() == "11.1"
        fun isFillStyleTwo() = cur() == "11.2"
        fun isFillStyleThree() = cur() == "11.3"
        fun isFillStyleFour() = cur() == "11.4"
        fun isStrokeStyleOne() = cur() == "11.5"
        fun isStrokeStyleTwo() = cur() == "11.6"
        fun applyBackground(view: View, scale: Float, color: String, radius: Float) = setRoundedBackground(view, scale, color, radius)
        /**
         * The stroke is scale dp wide and the corners 3 dp times scale, so scale 2 gives a 2 dp
         * line with 6 dp corners. The fill is left empty.
         */
        fun applyStroke(view: View, scale: Float, color: String) {
            view.background = GradientDrawable().apply {
                setStroke(SizeUtils.dp2px(scale), Color.parseColor(color))
                cornerRadius = SizeUtils.dp2px(3f * scale).toFloat()
            }
        }
        // Edit popup: which inputs the current template offers.
        fun isDualInputMode() = usesWeatherOptions()
        /**
         * Matches only these two exact titles; any other text, or null, gives false.
         */
        fun isWorkRecordTitle(title: String?) = title == "施工记录" || title == "工作记录"
        fun isCustomTextHighlight() = isHighlightEnabled()
        fun isNumericCount() = isExtendedWorkWaterId(cur())
        fun isLogoHintEnabled() = isPictureWaterId()
        fun isRandomCodeEnabled() = isVipOrPremium()
        fun isRandomCodeAvailable() = MyApplication.instance.isLogin()
        fun isShortTitle() = isTemplate11()
        fun shouldSaveEditedValue() = true
        // Address detail of the location templates.
        fun isTownLevel(waterId: String) = isTemplate13(waterId)
        fun isStreetLevel(waterId: String) = isTemplate11(waterId)
        fun isCityLevel(waterId: String) = isTemplate16(waterId)
        /**
         * Null becomes an empty string; any other value loses leading and trailing whitespace.
         */
        fun formatValue(value: String?): String = value?.trim() ?: ""
        fun contactService(context: Context) = openCustomerService(context)
        /** Feedback on the current template, through the feedback dialog. */
        fun openFeedback(context: Context) = com.quadalin.wannengcamera.dialog.FeedbackDialog(context, cur(), "").show()
        /** The customer-service page for a signed-in user, else sign-in. */
        fun openCustomerService(context: Context) = startLoginOrPush(context)

        // The names the screens ask about the current template (storage.waterId) and its model.
        private fun cur(): String = MyApplication.instance.storage.waterId
        /**
         * Null when ImageSource has no instance or no model. That makes most model-based checks
         * below answer false; isThemeColorOnly differs, since a missing model counts there as an
         * empty text colour.
         */
        private fun curModel(): BaseWaterModel? = ImageSource.getInstance()?.waterData

        /**
         * Exact ids only: 17, 17.1 and 116.
         */
        fun hasSunscreenStyle() = cur() in listOf("17", "17.1", "116")
        fun isTwoStyleWater() = WatermarkUtils2.getTemplateMode() == 2
        fun hasThemeColor() = isColorThemeWaterId()
        /**
         * The id decides the colour-theme part, while the theme style comes from the current
         * model, whatever its id.
         */
        fun hasTheme1(waterId: String) = isColorThemeWaterId(waterId) && curModel()?.let { isThemeStyle3(it) } == true
        fun isThemeColorOnly() = isColorThemeWaterId() && curModel()?.textColor.isNullOrEmpty()
        fun hideTextColor() = isPictureWaterId()
        fun hasTitleStyle() = !curModel()?.titleColor.isNullOrEmpty()
        /**
         * Needs a title colour and a title transparency above 0; a missing model or value counts
         * as 0.
         */
        fun hasTitleBackground() = hasTitleStyle() && (curModel()?.titleTransparency ?: 0f) > 0f
        fun hasBottomColor() = isCardStyleWaterId()
        fun hasBottomStyle(waterId: String) = isCardStyleWaterId(waterId)
        fun hasBgStyle(waterId: String) = !isPictureWaterId(waterId)
        fun hasTransparency(waterId: String) = !isPictureWaterId(waterId)
        fun usesTitleColor() = hasTitleStyle()
        fun usesBackgroundColor() = isCardStyleWaterId()
        fun isBackgroundWater() = isSpecialWaterMask()
        fun hasWaterStyle() = isColorThemeWaterId()
        fun defaultsToFirstStyle() = isPictureWaterId()
        fun defaultsToFourthStyle() = hasSunscreenStyle()
        fun isTitleTransparency() = hasTitleStyle()
        /**
         * Both defaults come from a newly built BaseWaterModel, so they are the same for every id
         * passed in.
         */
        fun defaultBgTransparency(waterId: String) = BaseWaterModel().bgTransparency
        fun defaultBottomTransparency(waterId: String) = BaseWaterModel().bottomTransparency
        fun showAddressSize() = isLocationWaterId()
        fun hasCornerImages() = curModel()?.isShowPic == true
        fun hasMarkImages() = curModel()?.isSignature == true
        /**
         * Either map switch on the current model is enough.
         */
        fun hasMapItem() = curModel()?.let { it.isMap || it.isNewMap } == true
        fun hasCountdownItem(model: BaseWaterModel? = curModel()) = model?.isProjectCloseout == true
        fun refreshOnLogoSize() = hasCornerImages()
        fun showsSection(model: BaseWaterModel) = model.isOpenWork
        fun showsSectionById(waterId: String) = isExtendedWorkWaterId(waterId)
        /**
         * True only when the current model is the one with this id and its signature switch is on.
         */
        fun isAuthenticationWater(waterId: String) = curModel()?.let { it.id == waterId && it.isSignature } == true
        fun isBrandModel(waterId: String) = curModel()?.let { it.id == waterId && !it.brandColor.isNullOrEmpty() } == true
        fun isBaseInfo(waterId: String) = isSpecialWaterId2(waterId)
        fun isCustomImg(waterId: String) = isPictureWaterId(waterId)
        fun isBasicWater() = !isSpecialWaterId2()
        fun isAdvancedWater() = isSpecialWaterId2()
        fun isSimpleLocation(waterId: String) = !isSpecialWaterId2(waterId)
        fun isLocationValid(model: BaseWaterModel) = !model.address.isNullOrEmpty() && !model.loLa.isNullOrEmpty()
        fun isPersonalModel(model: BaseWaterModel) = model.isPersonalCard
        fun isRightTopLogo(waterId: String) = isNoTopIconWaterId(waterId)
        fun isIdHidden(waterId: String) = isNoTopIconWaterId(waterId)
        /**
         * A non-empty id that WatermarkUtils2 maps to a layout; a layout id of 0 counts as none.
         */
        fun isValidId(waterId: String) = waterId.isNotEmpty() && WatermarkUtils2.getTemplateLayoutId(waterId, false) != 0
        fun isSpecialTitle(title: String?) = isWorkRecordTitle(title)
        fun isDirectSaveMode() = CameraConfig.mode == 1
        /**
         * Compares the running package name against AppConfig.wannengTag.
         */
        fun isUniversalEdition() = MyApplication.instance.packageName.contains(AppConfig.wannengTag)
        fun isStyleOne() = curModel()?.themeStyle == 1
        fun isStyleTwo() = curModel()?.themeStyle == 2
        fun isStyleThree() = curModel()?.themeStyle == 3
        fun isAlphaSupported() = isAlphaWaterId(cur())
        // Highlighting (text shown in the theme colour) is offered on the colour-theme templates.
        fun isHighlightEnabled() = isColorThemeWaterId()
        fun isHighlightAllowed() = isHighlightEnabled()
        fun isHighlightAvailable() = isHighlightEnabled()
        /**
         * Needs both a colour-theme template and VIP status or page index 1.
         */
        fun isHighlightUnlocked() = isHighlightEnabled() && isVipOrPremium()
        fun isHighlightMode() = isHighlightEnabled()
        fun isHighlightWatermark() = isHighlightEnabled()
        fun isHighlightTemplate() = isHighlightEnabled()
        fun showsHighlight() = isHighlightEnabled()
        fun showsWeatherHighlight() = isHighlightEnabled()
        fun showsTextHighlight() = isHighlightEnabled()
        // Weather rows: the model's weather style decides what the weather dialog offers.
        private fun weatherStyle(): String = curModel()?.weatherStyle ?: ""
        /**
         * weatherStyle is empty when there is no model or no weather style. That turns the options
         * below off, except stripsDegreeSign, which is true whenever neither degree mark is
         * present.
         */
        fun usesWeatherOptions() = weatherStyle().isNotEmpty()
        fun showsWindDirection() = weatherStyle().contains("风")
        fun usesDegreeSign() = weatherStyle().contains("°")
        fun usesDegreeHint() = weatherStyle().contains("℃")
        fun stripsDegreeSign() = !usesDegreeSign() && !usesDegreeHint()
        fun usesTemperatureRange() = weatherStyle().contains("~")
        /**
         * A style with " ~ " also passes usesTemperatureRange, since it contains "~".
         */
        fun usesSpacedRange() = weatherStyle().contains(" ~ ")
        fun showsFullWeather() = usesWeatherOptions() && showsWindDirection()
        fun hidesWeatherIcons() = !usesWeatherOptions()
        fun needMapSnapshot() = hasMapItem()
        fun useBaiduMap() = isBaiduWater(cur())
        /**
         * parseRangeValue reads the number after the first space: for "abc 315°" that is 315,
         * giving a rotation of 45. Text without a space gives 0 and so a rotation of 360.
         */
        fun directionToRotation(chooseFw: String): Float = 360f - parseRangeValue(chooseFw)

        // the bar reports its value in percent (100 = 1x); the editor takes the scale
        fun bindSizeSeekBar(seekBar: TextSeekBar, type: Int = 0, listener: (Float) -> Unit) = initScaleSeekBar(seekBar, type) { listener(it / 100) }
        /**
         * bindAddressSeekBar uses the type 0 range of 50 to 150, so it hands on 0.5 to 1.5;
         * bindSizeSeekBar with type 1 spans 30 to 170, that is 0.3 to 1.7.
         */
        fun bindAddressSeekBar(seekBar: TextSeekBar, listener: (Float) -> Unit) = initScaleSeekBar(seekBar, 0) { listener(it / 100) }
        /**
         * Transparency is passed on as the raw 0 to 100 value, not divided by 100.
         */
        fun bindTransparencySeekBar(seekBar: TextSeekBar, listener: (Float) -> Unit) = initAlphaSeekBar(seekBar, listener)
        /**
         * These three only choose the dialog type; showTipDialog picks the texts, and back gets
         * the confirm result.
         */
        fun showSingleAllDialog(context: Context, type: Int, back: (Boolean) -> Unit) = showTipDialog(context, type, back = back)
        fun checkPermission(context: Context, type: Int, back: (Boolean) -> Unit) = showTipDialog(context, type, back = back)
        fun onImageSaved(context: Context, type: Int, back: (Boolean) -> Unit) = showTipDialog(context, type, back = back)
        fun showVipDialog(context: Context) = openVipPage(context)
        fun setTextViewDrawable(context: Context, textView: TextView, resId: Int) = setDrawableLeft(context, textView, resId)
        /** The tab's indicator drawn under its text. */
        fun setIndicator(context: Context, textView: TextView, resId: Int) {
            // The bounds use the text view's current width; before the first layout that width is
            // 0, which gives a zero-width indicator.
            val drawable = ContextCompat.getDrawable(context, resId)
            drawable?.setBounds(0, 0, textView.width, SizeUtils.dp2px(3f))
            textView.setCompoundDrawables(null, null, null, drawable)
        }
        fun setOnTextChanged(editText: EditText, listener: (String) -> Unit) = addTextChangedCallback(editText) { listener(it.toString()) }
        fun addTextChangedCallback(editText: EditText, listener: (CharSequence) -> Unit) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // A null Editable reaches the listener as an empty string.
                override fun afterTextChanged(s: Editable?) = listener(s ?: "")
            })
        }
        /** Moves the view up and down by the dp given, forever. */
        fun startFloatAnimation(view: View, fromY: Float, toY: Float, fromX: Float, toX: Float) {
            // Only translationY animates: 1000 ms from fromY to toY dp, then back again, repeating
            // without end until the animator is cancelled.
            android.animation.ObjectAnimator.ofFloat(view, "translationY", SizeUtils.dp2px(fromY).toFloat(), SizeUtils.dp2px(toY).toFloat()).apply {
                duration = 1000
                repeatCount = android.animation.ValueAnimator.INFINITE
                repeatMode = android.animation.ValueAnimator.REVERSE
                start()
            }
        }
        fun setTipView(view: View, tip: String, isTip: Boolean, size: Float) = bindMakeText(view, tip, isTip, size)
        /** The views' alpha and their size (already scaled, in dp). */
        fun applyBackgroundSize(alpha: Float, width: Float, height: Float, vararg views: View) {
            setAlpha(alpha, *views)
            views.forEach { scaledSize(it, 1f, width, height) }
        }
        fun applyBackgroundStyle(view: View, scale: Float, cornersSize: Number) =
            setRoundedBackground(view, scale, m = cornersSize.toFloat())
        fun applyCorners(view: View, scale: Float, cornersSize: Number, style: Int) =
            setRoundedBackground(view, scale, m = cornersSize.toFloat())
        /** The time text and the two lists grow with the template size. */
        fun scaleViews(scale: Float, vararg views: View) = views.forEach {
            // textSize reads in pixels, so dividing by scaledDensity gives sp before scaling.
            // Example: 28 px at scaledDensity 2 is 14 sp, and scale 1.5 sets 21 sp. Each call
            // multiplies again, so two calls with 1.5 give 2.25 times. Views that are not
            // TextViews are skipped.
            if (it is TextView) it.textSize = it.textSize / it.resources.displayMetrics.scaledDensity * scale
        }
        fun applyViewSizes(scale: Float, vararg views: View) = scaleViews(scale, *views)
        fun applyScaledLayout(view: View, scale: Float, align: Float = 0f, mt: Float = 0f) =
            scaledMargins(view, scale, align, mt, null, null)
        /**
         * Every view gets a top margin of 3 dp times scale; the other sides keep their values.
         */
        fun applyMarginsToViews(scale: Float, vararg views: View) = views.forEach { scaledMargins(it, scale, null, 3f, null, null) }
        fun applyPaddingToViews(scale: Float, vararg views: View) = views.forEach {
            // The same 2 dp times scale on all four sides of every view.
            val p = SizeUtils.dp2px(2f * scale)
            it.setPadding(p, p, p, p)
        }
        /**
         * Height comes before width in the arguments, the reverse of scaledSize.
         */
        fun applyMaskStyle(view: View, scale: Float, height: Int, width: Int) = scaledSize(view, scale, width, height)
        fun applyDividerStyle(view: View, scale: Float, isLinear: Boolean, top: Float, bottom: Float, start: Float, end: Float) =
            setMarginsForType(view, scale, isLinear, top, bottom, start, end)
        /** A value with a unit: text size 14 times scale, the unit text unitSize dp from it. */
        fun adjustTextView(view: TextView, scale: Float, unitSize: Float) {
            // The text size is set in sp, so scale 1.2 gives 16.8 sp.
            view.textSize = 14f * scale
            scaledMargins(view, scale, null, null, unitSize, null)
        }
        /** Route maps drawn with Baidu: chosen in the map settings (type 1). */
        fun isBaiduWater(waterId: String): Boolean = isLocationWaterId(waterId) && MyApplication.instance.storage.mapSetting?.mapType == 1
        fun selectStyle(id: Int, vararg textView: TextView) = setSelectedTextStyle(id, *textView)
        fun getCornerDrawable(color: String, leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float) = createGradientDrawable(color, leftTop, rightTop, rightBottom, leftBottom)
        fun getCustomBgDrawable(color: String, radius: Float) = createGradientDrawable(color, radius, radius, radius, radius)
        /**
         * strokeWidth scales only the corner radius, by 8 when small and 10 otherwise; the stroke
         * stays 2 dp.
         */
        fun getCustomItemDrawable(color: String, strokeWidth: Float, isSmall: Boolean) = createStrokeDrawable(color, strokeWidth, isSmall)
        /**
         * White fill with no stroke and corners of strokeWidth times 10 dp.
         */
        fun getMapBgDrawable(strokeWidth: Float) = getWhite5Drawable(strokeWidth)
        fun initWorkText(workTime: TextView, workNumber: TextView) = styleWorkTexts(workTime, workNumber)
        fun resizeWaterContainer(view: View, model: BaseWaterModel?, width: Int, height: Int, s: Float) = adjustViewSize(view, model, width, height, s)
        fun getWaterSizeRatio(model: BaseWaterModel?) = getSceneWaterSize(model)
        fun initTitleBar(context: Context, view: View, relative: Boolean) = setTopMarginByStatusBar(context, view, relative)
        fun initTitleLayout(context: Context, view: View, relative: Boolean) = setTopMarginByStatusBar(context, view, relative)
        fun applyBackIcon(context: Context, textView: TextView, resId: Int, size: Float) = setDrawableLeft(context, textView, resId, size)
        fun setTextDrawable(context: Context, textView: TextView, resId: Int) = setDrawableLeft(context, textView, resId)
        fun setTextIcon(context: Context, textView: TextView, resId: Int) = setDrawableLeft(context, textView, resId)
        /** A highlighted line gets the yellow band the templates use; otherwise none. */
        fun applyHighlight(view: View, highlighted: Boolean) = view.setBackgroundColor(Color.parseColor(if (highlighted) "#FFDA1D" else "#00000000"))
        fun setHighlightStyle(view: View, highlighted: Boolean) = applyHighlight(view, highlighted)
        fun applyColorToViews(color: String, scale: Float, width: Float, height: Float, vararg img: ImageView) = setImagesColorSize(color, scale, width, height, *img)
        fun tintImages(color: String, scale: Float, width: Float, height: Float, vararg img: ImageView) = setImagesColorSize(color, scale, width, height, *img)
        fun styleImage(img: ImageView, color: String, scale: Float, width: Float, height: Float) = setImageColorSize(img, color, scale, width, height)
        fun setImageStyle(img: ImageView, color: String, scale: Float, width: Float, height: Float) = setImageColorSize(img, color, scale, width, height)
        fun setIconSizes(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun setScaledSizes(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        fun setScaledBounds(scale: Float, width: Number, height: Number, view: View) = scaledSize(view, scale, width, height)
        fun setScaledHeight(scale: Float, height: Number, view: View) = scaledSize(view, scale, null, height)
        fun applyImageSize(scale: Float, width: Number, height: Number, view: View) = scaledSize(view, scale, width, height)
        fun resizeImage(view: View, scale: Float, width: Number, height: Number) = scaledSize(view, scale, width, height)
        fun setLayoutSize(view: View, scale: Float, width: Number, height: Number) = scaledSize(view, scale, width, height)
        fun setCardStyle(view: View, scale: Float, left: Number? = null, top: Number? = null, right: Number? = null, bottom: Number? = null) = scaledMargins(view, scale, left, top, right, bottom)
        fun setTextMargins(view: View, left: Float, top: Float, right: Float, bottom: Float) = scaledMargins(view, 1f, left, top, right, bottom)
        fun applyImagePadding(view: View, scale: Float, horizontal: Number, vertical: Number) = applyPaddings(view, scale, horizontal, vertical)
        fun applyRecyclerInsets(view: View, scale: Float, isLinear: Boolean, left: Float, top: Float, right: Float, bottom: Float) = applyScaledPadding(view, scale, left, top, right, bottom)
        fun setScaledPadding(view: View, scale: Float, isLinear: Boolean, left: Float, top: Float, right: Float, bottom: Float) = applyScaledPadding(view, scale, left, top, right, bottom)
        /**
         * maxWidth is set in pixels: 100 at scale 1.2 gives SizeUtils.dp2px(120).
         */
        fun setScaledWidthRange(view: TextView, scale: Float, maxWidth: Number) { view.maxWidth = SizeUtils.dp2px(maxWidth.toFloat() * scale) }
        /**
         * TextView.textSize takes sp, so size 12 at scale 1.5 sets 18 sp.
         */
        fun setTextSizeByRatio(scale: Float, size: Float, view: TextView) { view.textSize = size * scale }
        /**
         * For an ImageView the size becomes a square of size dp times scale.
         */
        fun setTextSizeByRatio(scale: Float, size: Float, view: ImageView) = scaledSize(view, scale, size, size)
        /**
         * Sets width and height both to maxSp dp times scale; a null maxSp leaves the size
         * unchanged.
         */
        fun applyTextSize(view: View, scale: Float, maxSp: Number?) = scaledSize(view, scale, maxSp, maxSp)
        /**
         * Does nothing unless the current background is a GradientDrawable.
         */
        fun applyCornerRadius(view: View, scale: Float, radius: Number) { (view.background as? GradientDrawable)?.cornerRadius = SizeUtils.dp2px(radius.toFloat() * scale).toFloat() }
        fun setRoundCorner(view: View, scale: Float, radius: Number) = applyCornerRadius(view, scale, radius)
        fun createCornerBackground(color: String, leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float) = createGradientDrawable(color, leftTop, rightTop, rightBottom, leftBottom)
        /**
         * The argument order differs from setSpanColorSize: here the size span covers startU to
         * endU and the colour span colorStart to colorEnd.
         */
        fun applySpan(textView: TextView, sizeDp: Float, color: String, colorStart: Int, colorEnd: Int, startU: Int, endU: Int) = setSpanColorSize(textView, sizeDp, color, startU, endU, colorStart, colorEnd)
        fun parseFwValue(chooseFw: String) = parseRangeValue(chooseFw)
        fun normalizeThemeColor(themeColor: String) = removeThemeAlpha(themeColor)
        /**
         * Sets width and height on each view, like setScaledSizes; margins are not touched.
         */
        fun setScaledMargins(scale: Float, width: Number, height: Number, vararg views: View) = views.forEach { scaledSize(it, scale, width, height) }
        /**
         * maxSp, if given, sets the text size in sp. The right margin is scaled by scale divided
         * by divisor, so right 4, scale 2 and divisor 2 give SizeUtils.dp2px(4).
         */
        fun applyTextSize(view: TextView, scale: Float, maxSp: Number? = null, divisor: Float = 1f, right: Number? = null) {
            maxSp?.let { view.textSize = it.toFloat() * scale }
            scaledMargins(view, scale / divisor, null, null, right, null)
        }
        fun createCornerDrawable(color: String, leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float) = createGradientDrawable(color, leftTop, rightTop, rightBottom, leftBottom)
        /**
         * Takes corners in start/end order and swaps the bottom two, so cornerArray still receives
         * bottom-right before bottom-left.
         */
        fun createShapeDrawable(colorStr: String, topStart: Float = 0f, topEnd: Float = 0f, bottomStart: Float = 0f, bottomEnd: Float = 0f) = createGradientDrawable(colorStr, topStart, topEnd, bottomEnd, bottomStart)

        /**
         * All the one-argument aliases from here to applyScale run applyVipBadge and nothing else,
         * so the layout needs a water_image_vip view.
         */
        fun resetLayout(view: View) = applyVipBadge(view)
        fun initViewStyle(view: View) = applyVipBadge(view)
        fun applyBaseStyle(view: View) = applyVipBadge(view)
        fun setupScale(view: View) = applyVipBadge(view)
        fun applyToView(view: View) = applyVipBadge(view)
        /** Each template's first step on its root view: the VIP badge. */
        fun prepareView(view: View) = applyVipBadge(view)
        fun initWaterView(view: View) = applyVipBadge(view)
        fun initView(view: View) = applyVipBadge(view)
        fun initWatermarkView(view: View) = applyVipBadge(view)
        fun bindView(view: View) = applyVipBadge(view)
        fun initLayout(view: View) = applyVipBadge(view)
        fun prepareWatermarkView(view: View) = applyVipBadge(view)
        fun setupRootView(view: View) = applyVipBadge(view)
        fun setupView(view: View) = applyVipBadge(view)
        fun initBase(view: View) = applyVipBadge(view)
        fun applyLayout(view: View) = applyVipBadge(view)
        /** The view's width, extra dp times size. */
        fun applyLayout(view: View, size: Float, extra: Number) = scaledSize(view, size, extra, null)
        fun setScreenView(view: View) = applyVipBadge(view)
        fun updateScreenLayout(view: View) = applyVipBadge(view)
        fun resetView(view: View) = applyVipBadge(view)
        fun prepareTemplate(view: View) = applyVipBadge(view)
        fun setupViewStyle(view: View) = applyVipBadge(view)
        fun adjustScreenScale(view: View) = applyVipBadge(view)
        fun applyScale(view: View) = applyVipBadge(view)

        /**
         * The 11 and 13 families, 16 and 16.1, and plain 17; 17.1 is not included.
         */
        private fun isAllowedOnCard(model: BaseWaterModel): Boolean {
            return isTemplate11(model.id) || isTemplate13(model.id) || model.id == "17" || isTemplate16(model.id)
        }

        private fun isTemplate17(waterId: String): Boolean {
            return waterId == "17" || waterId == "17.1"
        }

        private fun isTemplate41(waterId: String): Boolean {
            return waterId == "41" || waterId == "41.1"
        }

        /**
         * Ids whose coordinates formatLola returns unchanged; the default argument reads the
         * current id.
         */
        private fun isLolaUnformattedWaterId(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "17" || waterId == "17.1" || waterId == "25" || waterId == "27" || waterId == "28" ||
                    waterId == "98" || waterId == "103"
        }

        /**
         * Only these four ids have a signature icon field, and the signature switch must also be
         * on.
         */
        fun isSignatureModel(model: BaseWaterModel): Boolean {
            return (model.id == "8" || model.id == "23" || model.id == "47" || model.id == "53") && model.isSignature
        }

        /**
         * Runs only for the four signature templates, on the UI thread. Each id is cast to its own
         * model class, so an id must match its class or the cast throws.
         */
        fun refreshSignatureIcon(mActivity: AppCompatActivity, it: BaseWaterModel) {
            if (isSignatureModel(it)) {
                mActivity.runOnUiThread {
                    val signatureIcon: String = when (it.id) {
                        "8" -> (it as Water_8_Model).signatureIcon
                        "23" -> (it as Water_23_Model).signatureIcon
                        "47" -> (it as Water_47_Model).signatureIcon
                        "53" -> (it as Water_53_Model).signatureIcon
                        else -> ""
                    }
                    // A stored base64 icon is decoded; with none, the placeholder bitmap is cached
                    // instead, under the same model id, so the cache always holds one bitmap per
                    // signature template.
                    if (signatureIcon.isNotEmpty()) {
                        SignatureCache.put(BitmapUtils.decodeBase64(signatureIcon), it.id)
                    } else {
                        SignatureCache.put(getZeroWaterBitmap(mActivity), it.id)
                    }
                }
            }
        }

        /**
         * Loads the placeholder and scales it to 200 px wide, keeping its aspect: a 400 x 300
         * source gives a factor of 0.5 and a 200 x 150 result.
         */
        fun getZeroWaterBitmap(mContext: Context): Bitmap {
            val source = BitmapFactory.decodeResource(mContext.resources, R.mipmap.zero_water)
            var simpleScale = 200f / (source.width)
            val matrix = Matrix()
            matrix.apply {
                postScale(simpleScale, simpleScale)
            }
            val bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
            // The source is freed once the scaled copy exists; only the copy is returned.
            source.recycle()
            return bitmap;
        }

        /**
         * Both must hold: the user is not VIP and AppConfig.isProcessing is set.
         */
        fun isAdAllowed(): Boolean {
            return !MyApplication.instance.isVip() && AppConfig.isProcessing
        }

        /**
         * Does nothing until the privacy terms are accepted, so the ad statistics are never
         * started before that.
         */
        fun initAdSdk(mContext: AppCompatActivity) {
            if (!SdkConfigUtils.isPrivacyAccepted(mContext)) {
                return
            }
            // A null channel becomes an empty string, and a signed-out user an empty user id.
            var channel = AppUtils.getChannelName(mContext)
            var userId = ""
            if (channel == null) channel = ""
            val info = MyApplication.instance.userInfo
            if (info != null) {
                userId = info.userId.toString()
            }
            // The device id falls back in order: the app key, then DeviceIdUtils, then the id
            // stored by readWanNengId.
            var key = AppUtils.getAppKey(MyApplication.instance)
            if (key.isNullOrEmpty()) {
                key = DeviceIdUtils.getDeviceId(mContext)
            }
            val deviceId = if (key.isNullOrEmpty()) readWanNengId() else key
            AdStatisticsManager.getInstance().init(mContext, mContext, AppConfig.wannengTag, channel, userId, deviceId)
            LogUtils.e("initFenLiAdSDK：$channel > $userId > $deviceId")
        }

        fun isPersonalCardVisible(model: BaseWaterModel): Boolean {
            return isAllowedOnCard(model) && model.isPersonalCard
        }

        fun isStoreNameCard(model: BaseWaterModel): Boolean {
            return isAllowedOnCard(model) && model.isStoreName
        }

        /**
         * Ids of the 11 and 13 families plus 13.1 and 20; isTemplate13 alone does not cover 13.1,
         * hence the separate test.
         */
        fun isOpenRouteCard(model: BaseWaterModel): Boolean {
            if (!isTemplate11(model.id) && !isTemplate13(model.id) && model.id != "13.1" && model.id != "20") {
                return false
            }
            return model.isOpenRoute
        }

        /**
         * Type checks, so a null model simply gives false.
         */
        fun isSpecialModelList(model: BaseWaterModel?): Boolean {
            return (model is Water_61_Model ||
                    model is Water_77_Model ||
                    model is Water_88_Model ||
                    model is Water_111_Model ||
                    model is Water_112_Model ||
                    model is Water_113_Model ||
                    model is Water_115_Model)
        }

        fun isSpecialModelType(model: BaseWaterModel?): Boolean {
            return (model is Water_22_Model ||
                    model is Water_33_Model ||
                    model is Water_36_Model ||
                    model is Water_41_Model ||
                    model is Water_41_1_Model ||
                    model is Water_59_Model)
        }

        /**
         * Both id lists must fail for an early false. The 13 family, 16, 16.1, 25, the 11 family,
         * 17, 17.1, 22 and 27 all go on to read isQrCode.
         */
        fun isQrCodeModel(model: BaseWaterModel): Boolean {
            if (!isTemplate13(model.id) && model.id != "16" && model.id != "16.1" && model.id != "25") {
                if (!isTemplate11(model.id) && model.id != "17" && model.id != "17.1" && model.id != "22" &&
                    model.id != "27"
                ) {
                    return false
                }
            }
            return model.isQrCode
        }

        /**
         * Only the 11 and 13 families, 17 and 17.1 can report a new map.
         */
        fun isMapModel(model: BaseWaterModel): Boolean {
            if (!isTemplate11(model.id) && !isTemplate13(model.id) && model.id != "17" && model.id != "17.1") {
                return false
            }
            return model.isNewMap
        }

        /**
         * True for the fifteen model classes listed; any other model type gives false.
         */
        fun isNotLegacyModel(model: BaseWaterModel): Boolean {
            return model is Water_16_Model ||
                    model is Water_17_Model ||
                    model is Water_21_Model ||
                    model is Water_22_Model ||
                    model is Water_27_Model ||
                    model is Water_28_Model ||
                    model is Water_29_Model ||
                    model is Water_33_Model ||
                    model is Water_34_Model ||
                    model is Water_35_Model ||
                    model is Water_36_Model ||
                    model is Water_50_Model ||
                    model is Water_63_Model ||
                    model is Water_83_Model ||
                    model is Water_35_1_Model
        }

        /**
         * Read from the config on each access; nothing is cached.
         */
        val waterIdInt: Int get() = MyApplication.instance.configInfo.mainYxwaterSeting.waterId

        fun isWaterIdSmallGroup(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "8" || waterId == "14" || waterId == "23"
        }

        /**
         * Only positive values are written, so 0 or less keeps the current margin and 0 cannot
         * clear one. The params must be ConstraintLayout ones or the cast throws.
         */
        fun setConditionalMargins(scale: Float, topMargin: Float, startMargin: Float, vararg view: View) {
            view.forEach { item ->
                val params = item.layoutParams as ConstraintLayout.LayoutParams
                if (topMargin > 0f) {
                    params.topMargin = SizeUtils.dp2px(topMargin * scale)
                }
                if (startMargin > 0f) {
                    params.leftMargin = SizeUtils.dp2px(startMargin * scale)
                }
                item.layoutParams = params
            }
        }

        /**
         * A 0.5 dp divider in color_DDDDDD for recycler lists.
         */
        fun createDivider(mContext: Context): RecyclerDivider {
            return RecyclerDivider(
                mContext,
                0,
                SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(mContext, R.color.color_DDDDDD)
            )
        }

        /**
         * The badge starts as GONE. For a free user with vipBadgeMode other than 1 it becomes
         * INVISIBLE, which keeps its space but draws nothing; while recording or checking for
         * updates it goes back to GONE. No path here makes it VISIBLE.
         */
        fun applyVipBadge(mView: View) {
            // The layout must contain water_image_vip; otherwise findViewById returns null and the
            // next line throws.
            val vip = mView.findViewById<ImageView>(R.id.water_image_vip)
            vip.visibility = View.GONE
            if (isFreeUser() && AppConfig.vipBadgeMode != 1) {
                vip.visibility = View.INVISIBLE
                if (MyApplication.instance.isRecording || MyApplication.instance.isCheckingUpdate) {
                    vip.visibility = View.GONE
                }
            }
        }

        /**
         * These checks read storage.waterId at call time and compare it with exact strings, so
         * "11.5" and "11.50" differ.
         */
        fun isCurrentId11_5(): Boolean {
            return MyApplication.instance.storage.waterId == "11.5"
        }

        fun isCurrentId11_6(): Boolean {
            return MyApplication.instance.storage.waterId == "11.6"
        }

        fun isCurrentId11_7(): Boolean {
            return MyApplication.instance.storage.waterId == "11.7"
        }

        fun isCurrentId11_9(): Boolean {
            return MyApplication.instance.storage.waterId == "11.9"
        }

        fun isCurrentId11_8_or_11_10(): Boolean {
            return MyApplication.instance.storage.waterId == "11.8" || MyApplication.instance.storage.waterId == "11.10"
        }

        fun isWaterId11_5_11_7_11_9(waterId: String): Boolean {
            return waterId == "11.5" || waterId == "11.7" || waterId == "11.9"
        }

        fun isCurrentId97(): Boolean {
            return MyApplication.instance.storage.waterId == "97"
        }

        fun isCurrentId81(): Boolean {
            return MyApplication.instance.storage.waterId == "81"
        }

        fun isCurrentId11_10(): Boolean {
            return MyApplication.instance.storage.waterId == "11.10"
        }

        fun isCurrentId20(): Boolean {
            return MyApplication.instance.storage.waterId == "20"
        }

        fun isCurrentId19(): Boolean {
            return MyApplication.instance.storage.waterId == "19"
        }

        fun isCurrentId38(): Boolean {
            return MyApplication.instance.storage.waterId == "38"
        }

        fun isCurrentId91(): Boolean {
            return MyApplication.instance.storage.waterId == "91"
        }

        fun isCurrentId17_1(): Boolean {
            return MyApplication.instance.storage.waterId == "17.1"
        }

        fun isCurrentId17(): Boolean {
            return MyApplication.instance.storage.waterId == "17"
        }

        fun isCurrentId44(): Boolean {
            return MyApplication.instance.storage.waterId == "44"
        }

        fun isCurrentId45(): Boolean {
            return MyApplication.instance.storage.waterId == "45"
        }

        fun isCurrentId15_15_1(): Boolean {
            val waterId = MyApplication.instance.storage.waterId
            return waterId == "15" || waterId == "15.1"
        }

        fun isCurrentId36(): Boolean {
            return MyApplication.instance.storage.waterId == "36"
        }

        fun isCurrentId41(): Boolean {
            return MyApplication.instance.storage.waterId == "41"
        }

        fun isCurrentId41_1(): Boolean {
            return MyApplication.instance.storage.waterId == "41.1"
        }

        fun isCurrentId98(): Boolean {
            return MyApplication.instance.storage.waterId == "98"
        }

        fun isCurrentId58() = MyApplication.instance.storage.waterId == "58"

        fun isCurrentId58_1() = MyApplication.instance.storage.waterId == "58.1"

        fun isCurrentId11() = MyApplication.instance.storage.waterId == "11"

        fun isCurrentId93() = MyApplication.instance.storage.waterId == "93"

        fun isCurrentId31() = MyApplication.instance.storage.waterId == "31"

        fun isCurrentId59() = MyApplication.instance.storage.waterId == "59"

        fun isCurrentId26() = MyApplication.instance.storage.waterId == "26"

        fun isCurrentId25() = MyApplication.instance.storage.waterId == "25"

        fun isCurrentId23() = MyApplication.instance.storage.waterId == "23"

        fun isCurrentId52() = MyApplication.instance.storage.waterId == "52"

        fun isCurrentId77() = MyApplication.instance.storage.waterId == "77"

        /**
         * Either 58 or 58.1.
         */
        fun isCurrentId58Any() = isCurrentId58() || isCurrentId58_1()

        fun isCurrentId52Or59(): Boolean {
            val waterId = MyApplication.instance.storage.waterId
            return waterId == "52" || waterId == "59"
        }

        fun isCurrentTemplate57(): Boolean {
            val waterId = MyApplication.instance.storage.waterId
            return waterId == "57" || waterId == "57.1" || waterId == "57.2"
        }

        /**
         * True when the current id is none of 17, 17.1 or 91 and falls in none of the 16, 13 and
         * 11 families.
         */
        fun isDefaultNotTemplate(): Boolean {
            return !isCurrentTemplate17Or91() && !isTemplate16() && !isTemplate13() && !isTemplate11()
        }

        /**
         * Work templates: the 11 family, 17, 17.1, 91, 25, the 16 family, 14, 20 and 22.
         */
        fun isCurrentWorkTemplate(): Boolean {
            val waterId = MyApplication.instance.storage.waterId
            return isTemplate11() || isCurrentTemplate17Or91() || isCurrentId25() || isTemplate16() ||
                    waterId == "14" || waterId == "20" || waterId == "22"
        }

        /**
         * Falls back to 1 when there is no model.
         */
        fun getSceneWaterSize(model: BaseWaterModel?): Float {
            return model?.sceneWaterSize ?: 1f
        }

        /**
         * Traced: 41 and 41.1 give 70; the 11 family gives 0; 15 gives 100; an id outside
         * isOneOfSpecialIds gives 50; inside it, 33 and 36 give 70 and the rest 0.
         */
        fun getPercentByWaterId(waterId: String): Float {
            if (!isTemplate41(waterId)) {
                if (isTemplate11(waterId)) {
                    return 0f
                }
                if (isWaterId15(waterId)) {
                    return 100f
                }
                if (!isOneOfSpecialIds(waterId)) {
                    return 50f
                }
                if (!isWaterId33_36(waterId)) {
                    return 0f
                }
            }
            return 70f
        }

        /**
         * 33 and 36 default to 50, every other id to 100.
         */
        fun getDefaultPercent(waterId: String) = if (isWaterId33_36(waterId)) 50f else 100f

        fun isCurrentId50(): Boolean {
            return MyApplication.instance.storage.waterId == "50"
        }

        fun isCurrentId62(): Boolean {
            return MyApplication.instance.storage.waterId == "62"
        }

        fun isCurrentId27(): Boolean {
            return MyApplication.instance.storage.waterId == "27"
        }

        fun isCurrentId28(): Boolean {
            return MyApplication.instance.storage.waterId == "28"
        }

        fun isCurrentId61(): Boolean {
            return MyApplication.instance.storage.waterId == "61"
        }

        fun isCurrentId63(): Boolean {
            return MyApplication.instance.storage.waterId == "63"
        }

        fun isCurrentId73(): Boolean {
            return MyApplication.instance.storage.waterId == "73"
        }

        fun isCurrentId74(): Boolean {
            return MyApplication.instance.storage.waterId == "74"
        }

        fun isCurrentId75(): Boolean {
            return MyApplication.instance.storage.waterId == "75"
        }

        fun isCurrentId90(): Boolean {
            return MyApplication.instance.storage.waterId == "90"
        }

        fun isCurrentId95(): Boolean {
            return MyApplication.instance.storage.waterId == "95"
        }

        fun isCurrentTemplate17Or91(): Boolean {
            val waterId = MyApplication.instance.storage.waterId
            return waterId == "17" || waterId == "17.1" || waterId == "91"
        }

        fun isWaterId92_93(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "92" || waterId == "93"
        }

        fun isCurrentId23Or97Or118() = isCurrentId23() || isWaterId118() || isCurrentId97()

        /**
         * Ids whose models may carry their own patternTime; getDatePattern uses it only for these.
         */
        fun isPatternTimeWaterId(waterId: String): Boolean {
            return waterId == "16" || waterId == "16.1" ||
                    waterId == "17" ||
                    waterId == "21" || waterId == "22" ||
                    waterId == "27" || waterId == "33" || waterId == "34" ||
                    waterId == "35" || waterId == "35.1" || waterId == "36" ||
                    waterId == "83"
        }

        fun isColorThemeWaterId(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "18" ||
                    waterId == "20" ||
                    waterId == "61" ||
                    waterId == "65" ||
                    waterId == "66" ||
                    waterId == "74" ||
                    waterId == "75" ||
                    waterId == "76" ||
                    waterId == "87"
        }

        /**
         * Includes the whole 13 and 11 families along with the ids listed.
         */
        fun isLocationWaterId(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return isTemplate13(waterId) ||
                    isTemplate11(waterId) ||
                    waterId == "15" || waterId == "15.1" ||
                    waterId == "20" || waterId == "33" || waterId == "36" || waterId == "39" ||
                    waterId == "74" || waterId == "83" ||
                    waterId == "85" || waterId == "86" ||
                    waterId == "103"
        }

        fun isWaterId92_93_95_96_101(waterId: String) =
            waterId == "92" || waterId == "93" || waterId == "95" || waterId == "96" || waterId == "101"

        /**
         * The same ids as isNoTopIconWaterId plus 117.
         */
        fun isExtendedWorkWaterId(waterId: String): Boolean {
            return waterId == "11.5" ||
                    waterId == "11.7" ||
                    waterId == "11.9" ||
                    waterId == "17" || waterId == "17.1" ||
                    waterId == "27" ||
                    waterId == "28" ||
                    waterId == "41.1" ||
                    waterId == "52" || waterId == "53" ||
                    waterId == "98" ||
                    waterId == "103" ||
                    waterId == "106" ||
                    waterId == "117" ||
                    waterId == "119"
        }

        fun isWaterId17_27_28_103(waterId: String): Boolean {
            return waterId == "17" || waterId == "17.1" || waterId == "27" || waterId == "28" || waterId == "103"
        }

        /**
         * The same ids as isExtendedWorkWaterId except 117.
         */
        fun isNoTopIconWaterId(waterId: String): Boolean {
            return isWaterId11_5_11_7_11_9(waterId) || waterId == "17" || waterId == "17.1" || waterId == "27" ||
                    waterId == "28" || waterId == "41.1" ||
                    waterId == "52" || waterId == "53" || waterId == "98" ||
                    waterId == "103" || waterId == "106" || waterId == "119"
        }

        fun isWorkMarkWaterId(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            // Every check here reads the argument.
            return isTemplate11(waterId) || isTemplate13(waterId) ||
                    waterId == "16" || waterId == "16.1" ||
                    waterId == "17" || waterId == "17.1" ||
                    waterId == "21" || waterId == "22" ||
                    waterId == "25" || waterId == "27" || waterId == "28" || waterId == "38"
        }

        /**
         * Returns leading padding for a row of the 57 templates, chosen by the layout id and the
         * row index; other layouts get no padding.
         */
        fun getIndentString(templateId: Int, index: Int): String {
            return when (templateId) {
                R.layout.watermark_template_57, R.layout.watermark_template_57_1 -> {
                    // The strings are ideographic spaces, each as wide as one CJK character: index
                    // 0 gets two, 1 and 2 get one, 3 and later get three.
                    if (index == 0) "　　" else if (index == 1 || index == 2) "　" else "　　　"
                }

                R.layout.watermark_template_57_2 -> {
                    // For 57_2, indexes 0 and 1 get two, 2 and 3 get one, and later ones four.
                    if (index == 0 || index == 1) "　　" else if (index == 2 || index == 3) "　" else "　　　　"
                }

                else -> ""
            }
        }

        /**
         * The same date part as getDateFormat with index 2: 33 uses dashes, 35 uses 年, 月 and 日,
         * and every other id uses dots.
         */
        fun getDefaultDatePattern(): String {
            return if (isCurrentId33()) {
                "yyyy-MM-dd HH:mm"
            } else if (isCurrentId35()) {
                "yyyy年MM月dd日 HH:mm"
            } else {
                "yyyy.MM.dd HH:mm"
            }
        }

        fun isCurrentId33() = MyApplication.instance.storage.waterId == "33"

        fun isCurrentId35() = MyApplication.instance.storage.waterId == "35"

        fun isWaterId15_24_29_104(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "15" || waterId == "24" || waterId == "29" || waterId == "104"
        }

        fun isWaterId95_96(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "95" || waterId == "96"
        }

        fun isWaterId33_36(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "33" || waterId == "36"
        }

        fun isWaterId103(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "103"
        }

        fun isWaterId15(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "15"
        }

        fun isWaterId101(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "101"
        }

        fun isWaterId100(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "100"
        }

        fun isWaterId96(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "96"
        }

        fun isWaterId102(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "102"
        }

        fun isWaterId9(waterId: String): Boolean {
            return waterId == "9"
        }

        fun isWaterId108_118(waterId: String): Boolean {
            return waterId == "108" || waterId == "118"
        }

        fun isWaterId108(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "108"
        }

        fun isWaterId114(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "114"
        }

        fun isWaterId119(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "119"
        }

        /**
         * Both must hold: a template of the 11 or 16 family and this exact title text.
         */
        fun isWorkTitle(titleInfo: String): Boolean {
            return (isTemplate11() || isTemplate16()) && titleInfo == "工时、拍照张数"
        }

        fun isBeatMode101(model: BaseWaterModel): Boolean {
            return model.id == "101" && model.beatMode
        }

        fun isWaterId61_77(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "77" || waterId == "61"
        }

        fun isWaterStatusFlag(model: BaseWaterModel) = (isTemplate11(model.id) || model.id == "16" || model.id == "16.1" ||
                model.id == "17" || model.id == "17.1" || model.id == "25" ||
                model.id == "27" || model.id == "28" || model.id == "37" ||
                model.id == "110") && model.isWaterStatus

        fun isWaterId118(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "118"
        }

        fun isWaterId116(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "116"
        }

        fun isWaterId115(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "115"
        }

        fun isWaterId111(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "111"
        }

        fun isWaterId92_93_95_96(waterId: String) = waterId == "92" || waterId == "93" || waterId == "95" || waterId == "96"

        fun isOneOfSpecialIds(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "13.1" || waterId == "15.1" ||
                    waterId == "20" || waterId == "33" ||
                    waterId == "34" || waterId == "35" ||
                    waterId == "36" || waterId == "39" ||
                    waterId == "44" || waterId == "45" || waterId == "48" || waterId == "64" ||
                    waterId == "65" || waterId == "66" || waterId == "73" ||
                    waterId == "74" || waterId == "75" || waterId == "76" ||
                    waterId == "83" || waterId == "84" ||
                    waterId == "85" || waterId == "86" || waterId == "87" ||
                    waterId == "88" || waterId == "89" || waterId == "90" || waterId == "91" ||
                    waterId == "93" || waterId == "96" ||
                    waterId == "99" || waterId == "100" || waterId == "101" ||
                    waterId == "101.1" ||
                    waterId == "107" || waterId == "110" ||
                    waterId == "111" || waterId == "112" || waterId == "115" || waterId == "116" || waterId == "117"
        }

        fun isSpecialWaterId2(waterId: String = MyApplication.instance.storage.waterId) = isTemplate13(waterId) || isTemplate11() ||
                waterId == "16" || waterId == "16.1" || waterId == "17" || waterId == "17.1" ||
                waterId == "21" || waterId == "22" || waterId == "24.1" ||
                waterId == "25" || waterId == "27" || waterId == "28" || waterId == "37" ||
                waterId == "38" || waterId == "40" || waterId == "41" || waterId == "41.1" ||
                waterId == "42" || waterId == "51" ||
                waterId == "60" || waterId == "67" ||
                waterId == "92" || waterId == "95" || waterId == "98" ||
                waterId == "103" || waterId == "119"

        fun isSpecialNameFlag(waterId: String = MyApplication.instance.storage.waterId) =
            isTemplate17(waterId) || waterId == "27" || isWaterId103(waterId)

        fun isSpecialWaterFlag(waterId: String = MyApplication.instance.storage.waterId) =
            isLocationWaterId(waterId) || isTemplate11(waterId) || isTemplate13(waterId) || isTemplate16(waterId) ||
                    waterId == "25" || isTemplate17(waterId) || waterId == "44"

        fun isSpecialWaterMask(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return isCurrentTemplate17Or91() ||
                    isTemplate13(waterId) ||
                    isTemplate11(waterId) ||
                    isTemplate16(waterId) ||
                    isWaterId103(waterId) ||
                    isWaterId119(waterId)
        }

        fun isWaterId110(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "110"
        }

        fun isWaterId15_29_59_82(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "15" || waterId == "29" || waterId == "59" || waterId == "82"
        }

        fun isWaterId41_52_91(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "41" || waterId == "41.1" || waterId == "52" || waterId == "91"
        }

        fun isWaterIdBigList(waterId: String): Boolean {
            return waterId == "3" ||
                    waterId == "4" ||
                    waterId == "6" ||
                    waterId == "8" ||
                    waterId == "9" ||
                    waterId == "11" ||
                    isTemplate13(waterId) ||
                    waterId == "14" ||
                    waterId == "15" ||
                    waterId == "16" ||
                    waterId == "17" ||
                    waterId == "18" ||
                    waterId == "19" ||
                    waterId == "20" ||
                    waterId == "22" ||
                    waterId == "23" ||
                    waterId == "25" ||
                    waterId == "27" ||
                    waterId == "28" ||
                    waterId == "29" ||
                    waterId == "33" ||
                    waterId == "34" ||
                    waterId == "35" ||
                    waterId == "39" ||
                    waterId == "44" ||
                    waterId == "45" ||
                    waterId == "46" ||
                    waterId == "47" ||
                    waterId == "52" ||
                    waterId == "53" ||
                    waterId == "54" ||
                    waterId == "59" ||
                    waterId == "61" ||
                    waterId == "63" ||
                    waterId == "65" ||
                    waterId == "66" ||
                    waterId == "69" ||
                    waterId == "74" ||
                    waterId == "75" ||
                    waterId == "76" ||
                    waterId == "81" ||
                    waterId == "82" ||
                    waterId == "86" ||
                    waterId == "87" ||
                    waterId == "88" ||
                    waterId == "90" ||
                    waterId == "91" ||
                    isTemplate11(waterId) ||
                    waterId == "15.1" ||
                    waterId == "16.1" ||
                    waterId == "17.1"
        }

        fun isCardStyleWaterId(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "9" || isTemplate11() || waterId == "16" || waterId == "16.1" ||
                    waterId == "25" || waterId == "33" || waterId == "36" || waterId == "44" ||
                    waterId == "52" || waterId == "74" || waterId == "75" || waterId == "83" ||
                    waterId == "91" || waterId == "98"
        }

        fun isPictureWaterId(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "7" || waterId == "8" || waterId == "9" || waterId == "10" ||
                    waterId == "12" || waterId == "23" || waterId == "46" || waterId == "47" ||
                    waterId == "53" || waterId == "54" || waterId == "97" || waterId == "105" ||
                    waterId == "108" || waterId == "113" || waterId == "118"
        }

        fun isAlphaWaterId(waterId: String): Boolean {
            return isCurrentId52() || isTemplate41(waterId) || isOneOfSpecialIds() || isWaterId15(waterId) ||
                    isTemplate11(waterId) || isCurrentId17()
        }

        /**
         * Only the 17, 17.1, 91 and 116 models, and only with themeStyle 3.
         */
        fun isThemeStyle3(model: BaseWaterModel): Boolean {
            return (model.id == "17" || model.id == "17.1" || model.id == "91" || model.id == "116") && model.themeStyle == 3
        }

        fun isTemplate11(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "11" || waterId == "11.1" || waterId == "11.2" || waterId == "11.3" ||
                    waterId == "11.4" || waterId == "11.5" || waterId == "11.6" || waterId == "11.7" ||
                    waterId == "11.8" || waterId == "11.9" || waterId == "11.10"
        }

        /**
         * 13.1 is not part of this family; callers that want it test it on its own.
         */
        fun isTemplate13(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "13" || waterId == "13.2" || waterId == "13.3"
        }

        fun isTemplate16(waterId: String = MyApplication.instance.storage.waterId): Boolean {
            return waterId == "16" || waterId == "16.1"
        }

        fun isTemplate17Layout(layoutId: Int): Boolean {
            return layoutId == R.layout.watermark_template_17_1 || layoutId == R.layout.watermark_template_17 ||
                    layoutId == R.layout.watermark_template_91 || layoutId == R.layout.watermark_template_116
        }

        fun isTemplate23Or97Layout(layoutId: Int): Boolean {
            return layoutId == R.layout.watermark_template_23 || layoutId == R.layout.watermark_template_97
        }

        /**
         * A signed-in user gets the push message centre; anyone else the sign-in page.
         */
        fun startLoginOrPush(context: Context) {
            if (MyApplication.instance.isLogin()) {
                PushManager.openMessageCenter(context)
            } else {
                WebNavigator.openSignIn(context)
            }
        }

        fun isNotVipNotPageOne(): Boolean {
            return !MyApplication.instance.isVip() && MyApplication.instance.pageIndex != 1
        }

        /**
         * Free means not VIP and AppConfig.payMode 0.
         */
        fun isFreeUser(): Boolean {
            return !MyApplication.instance.isVip() && AppConfig.payMode == 0
        }

        /**
         * pageIndex 1 counts as premium even without VIP.
         */
        fun isVipOrPremium(): Boolean {
            return MyApplication.instance.isVip() || MyApplication.instance.pageIndex == 1
        }

        /**
         * The view's params must match the flag, RelativeLayout or LinearLayout, or the cast
         * throws. The top margin becomes the status bar height in pixels; the other margins keep
         * their values.
         */
        fun setTopMarginByStatusBar(mContext: Context, view: View, relative: Boolean = true) {
            val layout = if (relative) {
                view.layoutParams as RelativeLayout.LayoutParams
            } else {
                view.layoutParams as LinearLayout.LayoutParams
            }
            layout.topMargin = StatusBarUtils.getStatusBarHeight(mContext)
            view.layoutParams = layout
        }

        /**
         * 设置View的边框样式
         */
        fun createStrokeDrawable(color: String, strokeWidth: Float, isSmall: Boolean = false): Drawable {
            val bg = GradientDrawable()
            // The stroke width is fixed. strokeWidth only scales the corner radius: ×8 when small
            // and ×10 otherwise. Example: 0.5 gives a radius of 5 or 4 before SizeUtils.dp2px.
            bg.setStroke(SizeUtils.dp2px(2f), Color.parseColor(color))
            val tempWidth = strokeWidth * (if (isSmall) 8f else 10f)
            val cornerArray = cornerArray(tempWidth, tempWidth, tempWidth, tempWidth)
            bg.cornerRadii = cornerArray
            return bg
        }

        /**
         * 白色圆角背景
         */
        fun getWhite5Drawable(strokeWidth: Float): Drawable {
            // Corners of strokeWidth times 10 dp, so 0.5 gives 5 before SizeUtils.dp2px; there is
            // no stroke.
            val bg = GradientDrawable()
            val tempWidth = strokeWidth * 10f
            bg.setColor(Color.parseColor("#FFFFFF"))
            val cornerArray = cornerArray(tempWidth, tempWidth, tempWidth, tempWidth)
            bg.cornerRadii = cornerArray
            return bg
        }

        fun createMaskStrokeDrawable(color: String): Drawable {
            // A translucent black fill under a 2 dp stroke; only the bottom corners are rounded, 3
            // dp each.
            val bg = GradientDrawable()
            bg.setColor(Color.parseColor("#59000000"))
            bg.setStroke(SizeUtils.dp2px(2f), Color.parseColor(color))
            bg.cornerRadii = cornerArray(0f, 0f, 3f, 3f)
            return bg
        }

        fun createWhiteStrokeDrawable(scale: Float): Drawable {
            val bg = GradientDrawable()
            bg.setColor(Color.WHITE)
            // One width drives both stroke and corners: scale 1 gives a 4 dp line and 4 dp
            // corners. -1 is the int of opaque white, the same as the fill.
            val width = scale * 4f
            bg.setStroke(SizeUtils.dp2px(width), -1)
            bg.cornerRadii = cornerArray(width, width, width, width)
            return bg
        }

        /**
         * Each row shows only its colour; item.color must be a string Color.parseColor accepts, or
         * binding that row throws.
         */
        fun createWeatherAdapter(list: List<ColorInfo>): com.chad.library.b.a.c_2<ColorInfo, e_2> {
            return object : com.chad.library.b.a.c_2<ColorInfo, e_2>(R.layout.item_weather_info, list) {
                override fun B(holder: e_2, item: ColorInfo) {
                    val iconCard = holder.itemView.findViewById<ConstraintLayout>(R.id.constraint_color_main)
                    iconCard.setBackgroundColor(Color.parseColor(item.color))
                }
            }
        }

        fun createColorAdapter(listColor: List<ColorInfo>, isColor: Boolean = false): com.chad.library.b.a.c_2<ColorInfo, e_2> {
            return object : com.chad.library.b.a.c_2<ColorInfo, e_2>(R.layout.item_color_info, listColor) {
                override fun B(holder: e_2, item: ColorInfo) {
                    val iconCard = holder.itemView.findViewById<LinearLayout>(R.id.linear_color_card)
                    iconCard.setBackgroundColor(Color.parseColor(item.color))
                    // The lock overlay hides when isColor is set or the user counts as premium,
                    // and shows otherwise.
                    holder.itemView.findViewById<View>(R.id.linear_color_vip).visibility =
                        if (isColor || isVipOrPremium()) View.GONE else View.VISIBLE
                }
            }
        }

        fun createDefaultColorAdapter(listColor: MutableList<ColorInfo>): com.chad.library.b.a.c_2<ColorInfo, e_2> {
            // Changes the caller's list: gray is appended, then swapped to the front, so [A, B, C]
            // becomes [#666666, B, C, A]. Each call adds one more gray entry.
            listColor.add(ColorInfo("#666666", ""))
            Collections.swap(listColor, listColor.size - 1, 0)
            return object : com.chad.library.b.a.c_2<ColorInfo, e_2>(R.layout.item_remark_info, listColor) {
                override fun B(holder: e_2, item: ColorInfo) {
                    holder.itemView.setBackgroundColor(Color.parseColor(item.color))
                }
            }
        }

        fun createShadingAdapter(): com.chad.library.b.a.c_2<Boolean, e_2> {
            // Five entries with only the first selected.
            val list = ArrayList<Boolean>()
            for (i in 0 until 5) {
                list.add(i == 0)
            }
            return object : com.chad.library.b.a.c_2<Boolean, e_2>(R.layout.item_shading_info, list) {
                override fun B(holder: e_2, item: Boolean) {
                    val textShading = holder.itemView.findViewById<TextView>(R.id.text_shading)
                    if (item) {
                        textShading.setBackgroundResource(R.drawable.color_shading_select_shape)
                    } else {
                        textShading.setBackgroundResource(R.color.color_shading_main_shape)
                    }
                }
            }
        }

        /**
         * 绑定颜色混配器
         */
        fun bindColorMixer(activity: Context, mView: View, element: Boolean, listener: (String, Boolean) -> Unit) {
            // element true opens in picker mode, false in hex mode. The two choice rows switch
            // modes, and every reported colour comes with the mode chosen at that moment.
            val mixerPickView = mView.findViewById<ColorPickView>(R.id.mixer_pick_view)
            val colorMixerModel = mView.findViewById<TextView>(R.id.color_mixer_model)
            val editColorModel = mView.findViewById<TextView>(R.id.edit_color_model)
            val mixerResult = mView.findViewById<TextView>(R.id.mixer_text_bg)
            val linearPopHex = mView.findViewById<LinearLayout>(R.id.linear_pop_hex)
            val textEditPreview = mView.findViewById<TextView>(R.id.mixer_preview)
            val mixerEdit = mView.findViewById<EditText>(R.id.mixer_edit)
            mixerPickView.visibility = if (element) View.VISIBLE else View.GONE
            linearPopHex.visibility = if (element) View.GONE else View.VISIBLE
            val drawable1 = if (element) R.mipmap.choice_p else R.mipmap.choice_n
            val drawable2 = if (element) R.mipmap.choice_n else R.mipmap.choice_p

            setDrawableRight(activity, colorMixerModel, drawable1)
            setDrawableRight(activity, editColorModel, drawable2)
            // Captured by all the click handlers, so each report carries the mode last tapped
            // rather than the starting one.
            var selectType = element
            colorMixerModel.setOnClickListener {
                selectType = true
                setDrawableRight(activity, colorMixerModel, R.mipmap.choice_p)
                setDrawableRight(activity, editColorModel, R.mipmap.choice_n)
                mixerPickView.visibility = View.VISIBLE
                linearPopHex.visibility = View.GONE
            }
            editColorModel.setOnClickListener {
                selectType = false
                setDrawableRight(activity, colorMixerModel, R.mipmap.choice_n)
                setDrawableRight(activity, editColorModel, R.mipmap.choice_p)
                mixerPickView.visibility = View.GONE
                linearPopHex.visibility = View.VISIBLE
            }
            textEditPreview.setOnClickListener {
                // The hex is typed without "#": isHexColor adds it, so "FF0000" passes and
                // "#FF0000" fails.
                val hexColor = mixerEdit.text.toString().trim()
                if (!isHexColor(hexColor)) {
                    ToastUtils.showShort("请输入正确的Hex值")
                    return@setOnClickListener
                }
                // The same trimmed text as checked above, now with "#" in front.
                val resultColor = "#${mixerEdit.text.trim()}"
                LogUtils.e("颜色值：$resultColor")
                mixerResult.setBackgroundColor(Color.parseColor(resultColor))
                listener.invoke(resultColor, selectType)
            }
            // Picker changes report at once, without the preview tap the hex path needs.
            mixerPickView.setOnColorChangedListener { color ->
                mixerResult.setBackgroundColor(Color.parseColor(color))
                listener.invoke(color, selectType)
            }
        }

        /**
         * Accepts 6 or 8 hex digits, checked after "#" is put in front of the input; the value is
         * also logged.
         */
        fun isHexColor(color: String): Boolean {
            val regColor = "^(#|0x)([a-fA-F0-9]{6}|[a-fA-F0-9]{8})$"
            val p = Pattern.compile(regColor)
            val m = p.matcher("#$color")
            LogUtils.e("颜色值：$color")
            return m.matches()
        }

        /**
         * Only a signed-in user reaches the editor; others go to sign-in. All settings travel as
         * intent extras.
         */
        fun startWaterMarkActivity(
            mActivity: AppCompatActivity, type: Boolean = true, topOffsetReduceValue: Boolean = false,
            inputPath: String = "", zoomValue: Float = 1f, isHorizontal: Boolean = false
        ) {
            if (MyApplication.instance.userInfo != null) {
                val intent = Intent(mActivity, RightWaterMarkActivity::class.java)
                intent.putExtra("water_data_type", 1538)
                intent.putExtra("input_type", type)
                intent.putExtra("input_path", inputPath)
                intent.putExtra("input_scale", zoomValue)
                intent.putExtra("input_dotu", topOffsetReduceValue)
                intent.putExtra("input_hv", isHorizontal)
                // type true starts the editor plainly; false starts it for a result with request
                // code 0x464, which returns to mActivity's onActivityResult.
                if (type) {
                    mActivity.startActivity(intent)
                } else {
                    mActivity.startActivityForResult(intent, 0x464)
                }
            } else {
                WebNavigator.openSignIn(mActivity)
            }
        }

        fun setRightMkFwIcon(context: Context, textView: TextView, w: Float, h: Float) {
            // w and h are dp; the image goes on the left, and the other compound drawables are
            // cleared.
            ContextCompat.getDrawable(context, R.mipmap.right_mk_fw_img)?.let { img ->
                img.setBounds(0, 0, SizeUtils.dp2px(w), SizeUtils.dp2px(h))
                textView.setCompoundDrawables(img, null, null, null)
            }
        }

        /**
         * A missing drawable leaves the text view as it was; otherwise the other three compound
         * drawables are cleared.
         */
        fun setDrawableLeft(context: Context, textView: TextView, resId: Int, size: Float = 25f) {
            ContextCompat.getDrawable(context, resId)?.let { drawable ->
                val px = SizeUtils.dp2px(size)
                drawable.setBounds(0, 0, px, px)
                textView.setCompoundDrawables(drawable, null, null, null)
            }
        }

        /**
         * A 30 x 5 dp bar under the text.
         */
        fun setDrawableBottom(context: Context, textView: TextView, resId: Int) {
            ContextCompat.getDrawable(context, resId)?.let { drawable ->
                drawable.setBounds(0, 0, SizeUtils.dp2px(30f), SizeUtils.dp2px(5f))
                textView.setCompoundDrawables(null, null, null, drawable)
            }
        }

        /**
         * A 30 dp square above the text.
         */
        fun setDrawableTop(context: Context, textView: TextView, resId: Int) {
            ContextCompat.getDrawable(context, resId)?.let { drawable ->
                val px = SizeUtils.dp2px(30f)
                drawable.setBounds(0, 0, px, px)
                textView.setCompoundDrawables(null, drawable, null, null)
            }
        }

        fun setDrawableTopBounds(context: Context, textView: TextView, resId: Int, width: Float, height: Float, left: Float) {
            ContextCompat.getDrawable(context, resId)?.let { drawable ->
                val right = SizeUtils.dp2px(width)
                val bottom = SizeUtils.dp2px(height)
                // The bounds run from left to width, so the drawn width is width minus left: width
                // 30 and left 5 give 25 dp.
                drawable.setBounds(SizeUtils.dp2px(left), 0, right, bottom)
                textView.setCompoundDrawables(null, drawable, null, null)
            }
        }

        /**
         * Text and icon change together, and only when the icon loads.
         */
        fun setHomeTab(context: Context, textView: TextView, isWater: Boolean) {
            val text = if (isWater) "水印" else "定位"
            val drawable = ContextCompat.getDrawable(context, if (isWater) R.mipmap.home_ico_water else R.mipmap.home_ico_location)
            if (drawable != null) {
                val size = SizeUtils.dp2px(33.5f)
                drawable.setBounds(0, 0, size, size)
                textView.setCompoundDrawables(null, drawable, null, null)
                textView.text = text
            }
        }

        /**
         * Styles 1 and 2 use their own icon sets; any other style keeps the default one.
         */
        fun setTabIcons(context: Context, style: Int, vararg tv: TextView) {
            var icons = DataUtils.getDefaultTabIcons()
            if (style == 1) {
                icons = DataUtils.getTabIconsStyle1()
            } else if (style == 2) {
                icons = DataUtils.getTabIconsStyle2()
            }
            // There must be at least as many icons as text views, since each index reads
            // icons[index].
            for (index in tv.indices) {
                val drawable = ContextCompat.getDrawable(context, icons[index])
                if (drawable != null) {
                    val size = SizeUtils.dp2px(25f)
                    drawable.setBounds(0, 0, size, size)
                    tv[index].setCompoundDrawables(null, drawable, null, null)
                }
            }
        }

        /**
         * Sets the top margin in pixels and clears the other three. The cast follows whether the
         * view itself is a RelativeLayout.
         */
        fun setTopMargin(view: View, topMargin: Int) {
            val layoutParams: ViewGroup.MarginLayoutParams = if (view is RelativeLayout) {
                view.layoutParams as RelativeLayout.LayoutParams
            } else {
                view.layoutParams as LinearLayout.LayoutParams
            }
            layoutParams.topMargin = topMargin
            layoutParams.bottomMargin = 0
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            view.layoutParams = layoutParams
        }

        /**
         * Pixels, and the params must be RelativeLayout ones; left and bottom keep their values.
         */
        fun setRightMargins(view: View, topMargin: Int, rightMargin: Int) {
            val layout = view.layoutParams as RelativeLayout.LayoutParams
            layout.topMargin = topMargin
            layout.rightMargin = rightMargin
            view.layoutParams = layout
        }

        /**
         * 参数设置为负值可以向外扩充
         */
        fun setNegativeLeftRightMargin(view: View, margin: Int) {
            val layoutParams: ViewGroup.MarginLayoutParams = if (view is RelativeLayout) {
                view.layoutParams as RelativeLayout.LayoutParams
            } else {
                view.layoutParams as LinearLayout.LayoutParams
            }
            // A positive margin 6 sets left and right to -6, so the view reaches 6 px past its
            // parent's content on each side.
            layoutParams.leftMargin = -margin
            layoutParams.rightMargin = -margin
            view.layoutParams = layoutParams
        }

        fun setNegativeRightMargin(view: View, margin: Int) {
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.rightMargin = -(margin)
            view.layoutParams = params
        }

        /**
         * Values are dp without any scale. Every side is written, so a side left out becomes 0.
         */
        fun setLayoutMargins(view: View, top: Float = 0f, bottom: Float = 0f, start: Float = 0f, end: Float = 0f) {
            val layoutParams: ViewGroup.MarginLayoutParams = if (view is RelativeLayout) {
                view.layoutParams as RelativeLayout.LayoutParams
            } else {
                view.layoutParams as LinearLayout.LayoutParams
            }
            with(layoutParams) {
                topMargin = SizeUtils.dp2px(top)
                bottomMargin = SizeUtils.dp2px(bottom)
                leftMargin = SizeUtils.dp2px(start)
                rightMargin = SizeUtils.dp2px(end)
            }
            view.layoutParams = layoutParams
        }

        /**
         * Same as setLayoutMargins, limited to RelativeLayout params.
         */
        fun setRelativeMargins(view: View, top: Float = 0f, bottom: Float = 0f, start: Float = 0f, end: Float = 0f) {
            val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = SizeUtils.dp2px(top)
            layoutParams.bottomMargin = SizeUtils.dp2px(bottom)
            layoutParams.leftMargin = SizeUtils.dp2px(start)
            layoutParams.rightMargin = SizeUtils.dp2px(end)
            view.layoutParams = layoutParams
        }

        /**
         * isLinear picks the params cast. All four margins are written, so one left out becomes 0;
         * top 4 at scale 1.5 gives SizeUtils.dp2px(6).
         */
        fun setMarginsForType(view: View, scaleValue: Float, isLinear: Boolean = true, top: Float = 0f, bottom: Float = 0f, start: Float = 0f, end: Float = 0f) {
            val layout: ViewGroup.MarginLayoutParams = if (isLinear) {
                view.layoutParams as LinearLayout.LayoutParams
            } else {
                view.layoutParams as RelativeLayout.LayoutParams
            }
            layout.topMargin = SizeUtils.dp2px(top * scaleValue)
            layout.bottomMargin = SizeUtils.dp2px(bottom * scaleValue)
            layout.leftMargin = SizeUtils.dp2px(start * scaleValue)
            layout.rightMargin = SizeUtils.dp2px(end * scaleValue)
            view.layoutParams = layout
        }

        /**
         * ConstraintLayout params, otherwise the same as setMarginsForType.
         */
        fun setConstraintMargins(view: View, scaleValue: Float, top: Float = 0f, bottom: Float = 0f, start: Float = 0f, end: Float = 0f) {
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = SizeUtils.dp2px(top * scaleValue)
            layoutParams.bottomMargin = SizeUtils.dp2px(bottom * scaleValue)
            layoutParams.leftMargin = SizeUtils.dp2px(start * scaleValue)
            layoutParams.rightMargin = SizeUtils.dp2px(end * scaleValue)
            view.layoutParams = layoutParams
        }

        /**
         * Fixed 4 dp top and 7 dp left, both times scale; the params must be LinearLayout ones.
         */
        fun setLinearTopLeftMargins(scale: Float, vararg view: View) {
            view.forEach { item ->
                val params = item.layoutParams as LinearLayout.LayoutParams
                params.topMargin = SizeUtils.dp2px(4f * scale)
                params.leftMargin = SizeUtils.dp2px(7f * scale)
                item.layoutParams = params
            }
        }

        fun setHorizontalPadding(scale: Float, vararg view: View) {
            view.forEach { item ->
                val padding = SizeUtils.dp2px(6f * scale)
                // 6 dp times scale on the sides; top and bottom paddings are cleared.
                item.setPadding(padding, 0, padding, 0)
            }
        }

        /**
         * The drawable keeps its own minimum size, and the other compound drawables are cleared.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun setDrawableRight(context: Context, textView: TextView, resId: Int) {
            val drawable = context.getDrawable(resId)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(null, null, drawable, null)
        }

        /**
         * Right-side drawable with bounds from (left, top) to (width, height) in dp, so the drawn
         * size is width minus left by height minus top.
         */
        fun setFixedWidthDrawable(context: Context, textView: TextView, resId: Int, width: Float, height: Float, left: Float, top: Float) {
            ContextCompat.getDrawable(context, resId)?.let { drawable ->
                drawable.setBounds(SizeUtils.dp2px(left), SizeUtils.dp2px(top), SizeUtils.dp2px(width), SizeUtils.dp2px(height))
                textView.setCompoundDrawables(null, null, drawable, null)
            }
        }

        fun setRoundedBackground(linear: View, round: Float, color: String = "#FFFFFF", m: Float = 6f) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(Color.parseColor(color))
            // The radius is m × round. Example: the default 6 with round 2 gives 12 before SizeUtils.dp2px.
            val radius = m * round
            gradientDrawable.cornerRadii = cornerArray(radius, radius, radius, radius)
            linear.background = gradientDrawable
        }

        /**
         * Sizes the watermark container from the content size in pixels. Nothing happens without a
         * model.
         */
        fun adjustViewSize(view: View, model: BaseWaterModel?, width: Int, height: Int, s: Float) {
            if (model == null) {
                return
            }
            var width = width
            var height = height
            // Only a top-placed corner image, picPosition 0, on a template with a top icon counts:
            // its height is added and its width is used if wider.
            if (!isNoTopIconWaterId(model.id) && model.isShowPic && model.icon.isNotEmpty() && model.picPosition == 0) {
                // The icon is decoded again on each call.
                val icon = BitmapUtils.decodeBase64(model.icon)
                height += icon.height
                if (icon.width > width) {
                    width = icon.width
                }
            }
            //非会员添加高度占位
            val marginHeight = if (!MyApplication.instance.isVip()) SizeUtils.dp2px(37f) else 0
            // Example: content 300 x 200 with a 400 x 50 icon gives 400 x 250, plus
            // SizeUtils.dp2px(37) in height for a non-VIP user.
            val layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = height + marginHeight
            view.layoutParams = layoutParams
        }

        /**
         * alpha is a transparency percentage: 30 gives 70 percent opacity, and 70 times 2.55 is
         * 178. 0 gives 255, fully opaque.
         */
        fun setAlpha(alpha: Float, vararg views: View) {
            views.forEach {
                val percent = if (alpha == 0f) 100f else 100f - alpha
                it.background.alpha = (percent * 2.55f).toInt()
            }
        }

        /**
         * With a border: water13_bg plus 3 dp left and 1 dp bottom padding. Without: no background
         * and zero padding on all sides.
         */
        fun setBackgroundStyle(view: View, setBorder: Boolean) {
            if (setBorder) {
                view.setBackgroundResource(R.drawable.water13_bg)
                view.setPadding(SizeUtils.dp2px(3f), 0, 0, SizeUtils.dp2px(1f))
            } else {
                view.setBackgroundResource(0)
                view.setPadding(0, 0, 0, 0)
            }
        }

        /**
         * 0 gives F2, 1 gives 80, anything else 00.
         */
        fun getAlphaHex(alpha: Int) = if (alpha == 0) "F2" else if (alpha == 1) "80" else "00"

        /**
         * 格式化经纬度数据
         */
        fun formatLola(lola: String): String {
            // Formatting applies only to ids that isSpecialWaterId2 accepts and
            // isLolaUnformattedWaterId does not.
            return if (isSpecialWaterId2() && !isLolaUnformattedWaterId()) {
                DataUtils.formatLoLa(lola)
            } else lola
        }

        fun openPicturePreview(mActivity: AppCompatActivity, list: List<RouteImgDto>, position: Int) {
            // Entries with empty paths are dropped before the preview opens.
            val selectList = ArrayList<LocalMedia>()
            list.forEach {
                if (it.path.isNotEmpty()) {
                    selectList.add(LocalMedia(it.path, 0L, 0, ""))
                }
            }
            val bundle = Bundle()
            // The list goes both to PreviewMediaStore and into the bundle.
            com.zenrelor.pictureold.lib.a0.PreviewMediaStore.getInstance().savePreviewMedia(selectList)
            bundle.putSerializable("selectList", selectList)
            bundle.putInt("position", position)
            val intent = Intent()
            intent.setClass(mActivity, PicturePreviewActivity::class.java)
            intent.putExtras(bundle)
            mActivity.startActivity(intent)
        }

        fun setImageColorSize(img: ImageView, textColor: String, scaleValue: Float, iconW: Float = 11.5f, iconH: Float = 13f) {
            // Only the exact string "#FFFFFF" skips the tint. The size is scaled after SizeUtils.dp2px.
            if (textColor != "#FFFFFF") img.setColorFilter(Color.parseColor(textColor))
            NumberUtils.setSize(img, (SizeUtils.dp2px(iconW) * scaleValue).toInt(), (scaleValue * SizeUtils.dp2px(iconH)).toInt())
        }

        /**
         * Unlike setImageColorSize, every colour is applied, white included.
         */
        fun setImagesColorSize(textColor: String, scaleValue: Float, iconW: Float, iconH: Float, vararg img: ImageView) {
            img.forEach {
                it.setColorFilter(Color.parseColor(textColor))
                // iconW 11.5 at scale 2 gives SizeUtils.dp2px(11.5) times 2, truncated to an int.
                NumberUtils.setSize(it, (SizeUtils.dp2px(iconW) * scaleValue).toInt(), (SizeUtils.dp2px(iconH) * scaleValue).toInt())
            }
        }

        /**
         * Height is dp converted and then times scale; width is forced to -1, which is
         * MATCH_PARENT.
         */
        fun setViewsHeight(scaleValue: Float, height: Float, vararg views: View) {
            views.forEach {
                val layoutParams = it.layoutParams
                layoutParams.height = (SizeUtils.dp2px(height) * scaleValue).toInt()
                layoutParams.width = -1
                it.layoutParams = layoutParams
            }
        }

        fun setIconSizeRight(scaleValue: Float, vararg imgView: View) {
            imgView.forEach { item ->
                val layoutParams = item.layoutParams
                // Example: scale 1.5 gives an icon of SizeUtils.dp2px(30) and a right margin of SizeUtils.dp2px(7.5).
                // The params must be LinearLayout ones.
                val size = 20 * scaleValue
                layoutParams.width = SizeUtils.dp2px(size)
                layoutParams.height = SizeUtils.dp2px(size)
                item.layoutParams = layoutParams
                val params = item.layoutParams as LinearLayout.LayoutParams
                params.rightMargin = SizeUtils.dp2px(5f * scaleValue)
                item.layoutParams = params
            }
        }

        /**
         * Width and height in pixels, as given.
         */
        fun setViewSize(view: View, width: Int, height: Int) {
            val layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
        }

        /**
         * -2 is WRAP_CONTENT for both dimensions.
         */
        fun setWrapContent(view: View) {
            val layoutParams = view.layoutParams
            layoutParams.width = -2
            layoutParams.height = -2
            view.layoutParams = layoutParams
        }

        /**
         * The pixel size is dp2px first, then times scale, then truncated.
         */
        fun setImageSizeSafe(scaleValue: Float, width: Float, height: Float, vararg view: View) {
            view.forEach { item ->
                NumberUtils.setSize(item, (SizeUtils.dp2px(width) * scaleValue).toInt(), (SizeUtils.dp2px(height) * scaleValue).toInt())
            }
        }

        fun setImageTint(color: String, vararg img: ImageView) {
            img.forEach { it.setColorFilter(Color.parseColor(color)) }
        }

        /**
         * The first position characters get a 6 sp size span and the whole text turns bold.
         * Earlier spans are lost, since the text is rebuilt from a plain string.
         */
        private fun setSpanSize(textView: TextView, position: Int) {
            val span = SpannableString(textView.text.toString())
            span.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(6f), true), 0, position, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), 0, textView.text.toString().length, 0)
            textView.text = span
        }

        /**
         * Rebuilt from plain text, so earlier spans are dropped; both indices must lie within the
         * text or setSpan throws.
         */
        fun setSpanColor(textView: TextView, color: String, startIndex: Int, endIndex: Int) {
            val span = SpannableString(textView.text.toString())
            span.setSpan(ForegroundColorSpan(Color.parseColor(color)), startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = span
        }

        /**
         * The size span is in pixels from dp, not sp; both spans sit on one new SpannableString.
         */
        fun setSpanColorSize(textView: TextView, sizeDp: Float, color: String, sizeStart: Int, sizeEnd: Int, colorStart: Int, colorEnd: Int) {
            val span = SpannableString(textView.text.toString())
            span.setSpan(AbsoluteSizeSpan(SizeUtils.dp2px(sizeDp), false), sizeStart, sizeEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(ForegroundColorSpan(Color.parseColor(color)), colorStart, colorEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = span
        }

        /**
         * With i1 1, a formatted text of 7 characters gets its first 6 shrunk and the last one
         * kept at normal size.
         */
        fun setFormattedText(context: Context, textView: TextView, resId: Int, string: String, i1: Int = 1) {
            textView.text = String.format(context.getString(resId), string)
            setSpanSize(textView, textView.text.toString().length - i1)
        }

        /**
         * post defers the read until the view's queue runs it, after pending layout work. With
         * scale false the callback gets 0 instead of the height.
         */
        fun postHeightCallback(view: View, scale: Boolean = false, onActionHeight: (height: Int) -> Unit) {
            view.post {
                onActionHeight.invoke(if (scale) view.height else 0)
            }
        }

        /**
         * 获取格式完整时间
         */
        fun getDateFormat(dateIndex: Int): String {
            // For id 33 the base is yyyy-MM-dd, for 35 yyyy年MM月dd日, and for every other id
            // yyyy.MM.dd.
            var first = "-"
            val second: String
            var suffix = ""
            if (isCurrentId33()) {
                second = "-"
            } else if (isCurrentId35()) {
                first = "年"
                second = "月"
                suffix = "日"
            } else {
                second = "."
                first = "."
            }
            // Example: index 2 at id 33 gives yyyy-MM-dd HH:mm; index 8 at a dotted id gives a
            // HH:mm yyyy.MM.dd EEEE.
            var date = "yyyy${first}MM${second}dd$suffix"

            // Indexes 0, 4 and 5 drop the date part entirely. An index outside 0 to 8 ignores the
            // id and returns yyyy.MM.dd HH:mm:ss.
            when (dateIndex) {
                0 -> {
                    date = "HH:mm"
                }

                1 -> {
                }

                2 -> {
                    date += " HH:mm"
                }

                3 -> {
                    date += " HH:mm:ss"
                }

                4 -> {
                    date = "EEEE"
                }

                5 -> {
                    date = "EEEE HH:mm"
                }

                6 -> {
                    date += " EEEE"
                }

                7 -> {
                    date += " EEEE HH:mm"
                }

                8 -> {
                    date = "a HH:mm $date EEEE"
                }

                else -> {
                    date = "yyyy.MM.dd HH:mm:ss"
                }
            }
            return date
        }

        /**
         * 背景创建抽取
         */
        fun createGradientDrawable(color: String, width: Float = 5f, height: Float = 5f, width2: Float = 0f, height2: Float = 0f, isGradient: Boolean = false): Drawable {
            // The four corner arguments map to top-left, top-right, bottom-right and bottom-left,
            // each in dp.
            return GradientDrawable().apply {
                setColor(Color.parseColor(color))
                cornerRadii = cornerArray(width, height, width2, height2)
                // The gradient replaces the solid colour: "#FF0000" becomes "#8CFF0000" at the
                // left and "#26FF0000" at the right. This needs a #RRGGBB colour, because an
                // 8-digit one would give a 10-digit string that parseColor rejects.
                if (isGradient) {
                    val startColor = StringBuffer(color)
                    val endColor = StringBuffer(color)
                    startColor.insert(1, "8C")
                    endColor.insert(1, "26")
                    val colors = intArrayOf(Color.parseColor(startColor.toString()), Color.parseColor(endColor.toString()))
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    setColors(colors)
                }
            }
        }

        /*************** 工作记录  ***************/

        fun saveWorkRecord(workNumber: Int, workTime: String, model: BaseWaterModel) {
            // The model is changed in place and then stored as JSON under its id; HTML escaping is
            // off, so characters such as < and = stay literal in the stored text.
            model.workNumber = workNumber
            model.workTime = workTime
            val gson = GsonBuilder().disableHtmlEscaping().create()
            ConfigStore.getInstance().saveValue(model.id, gson.toJson(model))
        }

        /**
         * Shows the work row: the worked-time text, the photo count and their paddings, or hides
         * the row when localTitle is off.
         */
        @SuppressLint("SetTextI18n")
        fun bindWorkInfo(model: BaseWaterModel, workTime: TextView, workNumber: TextView, rl: RelativeLayout, li: LinearLayout, localTitle: Boolean, isH: Boolean, scaleValue: Float = 1f, increase: Boolean = false) {
            // The background is set before the early return, so even a hidden row gets it; isH
            // removes it.
            rl.setBackgroundResource(if (isH) 0 else R.drawable.work_shape)
            if (!localTitle) {
                rl.visibility = View.GONE
                return
            }
            // increase bumps the count in the model before it is shown, but does not save it;
            // saveWorkRecord does that.
            if (increase) {
                model.workNumber = model.workNumber + 1
            }
            workTime.text = getWorkTimeText(model)
            workNumber.text = "已拍" + model.workNumber + "张"
            // The inner row shows only when the photo count is not 0.
            li.visibility = if (model.workNumber != 0) View.VISIBLE else View.GONE
            rl.visibility = View.VISIBLE
            val horizontal = SizeUtils.dp2px(10f * scaleValue)
            // Paddings are 10 dp on the sides, 7 dp top and 12 dp bottom, all times scale.
            rl.setPadding(horizontal, SizeUtils.dp2px(7f * scaleValue), horizontal, SizeUtils.dp2px(scaleValue * 12f))
        }

        fun styleWorkTexts(workTime: TextView, workNumber: TextView) {
            NumberUtils.setGravity(1, workTime, workNumber)
            NumberUtils.setBold(workTime, workNumber)
        }

        /**
         * 获取工作时间
         */
        private fun getWorkTimeText(model: BaseWaterModel): String {
            // Builds the worked-time text from the start time, model.workTime, and the shot time
            // taken from the date or from model.time.
            var finalTime = model.time
            val hasWorkDate = model.workTime.isNotEmpty() && model.date.isNotEmpty()
            // A date containing the sdkVersion separator is not parsed for its time part.
            val noSign = !model.date.contains(MyApplication.instance.sdkVersion)
            // No time at all gives an empty text.
            if (finalTime.isNullOrEmpty()) return ""

            var mFinalTime = ""
            if (hasWorkDate && noSign) {
                // dateIndex picks the space-separated part of the date that holds the clock time:
                // "0" uses the whole date, "2", "5" and "8" the second part, "7" the third, and
                // "3" the first five characters of the second, turning HH:mm:ss into HH:mm. Other
                // indexes keep model.time.
                when (model.dateIndex) {
                    "0" -> finalTime = model.date
                    "2" -> finalTime = model.date.split(" ")[1]
                    "3" -> finalTime = model.date.split(" ")[1].subSequence(0, 5).toString()
                    "5" -> finalTime = model.date.split(" ")[1]
                    "7" -> finalTime = model.date.split(" ")[2]
                    "8" -> finalTime = model.date.split(" ")[1]
                }
                mFinalTime = DateUtils.getTimeDifference(model.workTime, finalTime)
            }
            LogUtils.e("getWorkTime：${model.workTime} > ${model.time} > ${model.date} > ${model.dateIndex} > $finalTime")
            var eventText: String = "已工作$mFinalTime（${model.workTime}-$finalTime）"
            // Example: start 08:00, shot 10:30, count 3 keeps the worked text with both times in
            // brackets. A count of 0 reads as no work photo yet; a count of 1, or equal times, or
            // a zero difference shows only the start time.
            if ((model.workTime != finalTime && mFinalTime != "0分钟") || model.workNumber <= 0) {
                if (model.workNumber == 0) {
                    eventText = "今日还未上班拍照"
                } else if (model.workNumber == 1) {
                    eventText = "${model.workTime}上班"
                }
            } else {
                eventText = "${model.workTime}上班"
            }
            return eventText
        }

        /**
         * Every view is reset to the unselected look first, then view number id gets the selected
         * one; id must be within the views given.
         */
        fun setSelectedTextStyle(id: Int, vararg textView: TextView) {
            textView.forEach {
                it.setBackgroundResource(R.drawable.water_style_unselect_shape)
                it.setTextColor(Color.parseColor("#111111"))
            }
            textView[id].setBackgroundResource(R.drawable.water_style_select_shape)
            textView[id].setTextColor(Color.parseColor("#136CFE"))
        }

        fun getScaledBitmap(mContext: Context, scaleValue: Float): Bitmap {
            val source = WaterCardUtils.getWatermarkBitmap(mContext, MyApplication.instance.storage.waterId, 0)
            val matrix = Matrix()
            matrix.apply {
                postScale(scaleValue, scaleValue)
            }
            val result = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
            // With a scale of 1 the createBitmap call may return the source itself, so the source
            // is recycled only when a scaled copy was made.
            if (scaleValue != 1f) {
                source.recycle()
            }
            return result;
        }

        /**
         * Sizes, texts and shows or hides the work mark; one isMake switch controls both the icon
         * and the text.
         */
        fun bindMakeText(view: View, mark: String, isMake: Boolean, scaleValue: Float, isRTip: Boolean = false) {
            val makeImg = view.findViewById<ImageView>(R.id.make_img)
            val makeText = view.findViewById<TextView>(R.id.make_text)
            setImageSizeSafe(scaleValue, 12f, 12f, makeImg)
            val left = (if (isRTip) 5f else 7f) * scaleValue
            makeText.textSize = scaleValue * 12f
            makeText.text = mark
            makeText.visibility = if (isMake) View.VISIBLE else View.GONE
            NumberUtils.setGravity(13, makeText)
            // setLayoutMargins writes all four margins, so top, bottom and right become 0 and only
            // the left gap remains.
            setLayoutMargins(makeText, 0f, 0f, left, 0f)
            NumberUtils.setShadow(makeText)
            makeImg.visibility = if (isMake) View.VISIBLE else View.GONE
        }

        /**
         * The same visibility applies to text, image and their row; a shadow is added only when
         * isScale is set.
         */
        fun bindGzfMark(view: View, mark: String, makeVisibility: Boolean, scaleValue: Float, isScale: Boolean = false) {
            val gzfMark = view.findViewById<TextView>(R.id.water_gzf_mark)
            gzfMark.text = mark
            gzfMark.visibility = if (makeVisibility) View.VISIBLE else View.GONE
            gzfMark.textSize = 11.5f * scaleValue
            if (isScale) NumberUtils.setShadow(gzfMark)
            val gzfImage = view.findViewById<ImageView>(R.id.water_gzf_img)
            gzfImage.visibility = if (makeVisibility) View.VISIBLE else View.GONE
            // The image is 12 x 14 dp, times scale after conversion.
            NumberUtils.setSize(gzfImage, (SizeUtils.dp2px(12f) * scaleValue).toInt(), (SizeUtils.dp2px(14f) * scaleValue).toInt())
            val gzfLinear = view.findViewById<LinearLayout>(R.id.water_gzf_linear)
            gzfLinear.visibility = if (makeVisibility) View.VISIBLE else View.GONE
        }

        fun bindJrMark(view: View, mark: String, makeVisibility: Boolean, scaleValue: Float) {
            val makeImg = view.findViewById<ImageView>(R.id.jr_img)
            val makeText = view.findViewById<TextView>(R.id.jr_mark)
            val linear = view.findViewById<LinearLayout>(R.id.linear_jr)
            // A 15 dp icon and 12 sp bold text, both times scale.
            setImageSizeSafe(scaleValue, 15f, 15f, makeImg)
            makeText.textSize = 12f * scaleValue
            makeText.text = mark
            makeText.visibility = if (makeVisibility) View.VISIBLE else View.GONE
            NumberUtils.setBold(makeText)
            NumberUtils.setGravity(1, makeText)
            setMarginsForType(makeText, scaleValue, start = 5f)
            // Both calls write all four margins, so only the start margin, and the row's top
            // margin, remain.
            setMarginsForType(linear, scaleValue, top = 3.5f, start = 5f)
            makeImg.visibility = if (makeVisibility) View.VISIBLE else View.GONE
        }

        /**
         * A zero w or h leaves that side as it was; w 20 at scale 1.5 gives SizeUtils.dp2px(30).
         */
        fun setSizeDp(view: View, scaleSize: Float, w: Int = 0, h: Int = 0) {
            val layoutParams = view.layoutParams
            if (w != 0) {
                layoutParams.width = SizeUtils.dp2px(w * scaleSize)
            }
            if (h != 0) {
                layoutParams.height = SizeUtils.dp2px(h * scaleSize)
            }
            view.layoutParams = layoutParams
        }

        /**
         * Splits on sdkVersion, read as a regex, and takes one part only when there are exactly
         * three. Example with separator "#": "a#30.5#120.1" at index 1 gives "30.5".
         */
        fun getSignPart(cont: String, index: Int): String {
            var result = cont
            val sign = MyApplication.instance.sdkVersion
            if (result.contains(sign)) {
                val parts = Regex(sign).split(result, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.size == 3) {
                    result = parts[index]
                }
            }
            // Indexes 1 and 2 must hold numbers; otherwise "0.0" comes back, even when no split
            // happened.
            return if ((index == 1 || index == 2) && result.toDoubleOrNull() == null) "0.0" else result
        }

        /**
         * "30.5,120.1" gives 30.5 for latitude and 120.1 for longitude. Without a comma it falls
         * back to the last location, then to 0.0. A part that is not a number throws
         * NumberFormatException.
         */
        fun getLatOrLng(lola: String, isLat: Boolean): Double {
            if (lola.isNotEmpty() && lola.contains(",")) {
                val lat = lola.split(",")[0].toDouble()
                val lng = lola.split(",")[1].toDouble()
                return if (isLat) lat else lng
            }
            val location = MyApplication.instance.location
            if (location != null) {
                return if (isLat) location.latitude else location.longitude
            }
            return 0.0
        }

        fun getSignOrNick(sign: String): String {
            var result = sign
            val userInfo = MyApplication.instance.storage.loginUser
            if (result.isEmpty() && userInfo != null) {
                result = userInfo.nick
            }
            return result
        }

        /**
         * Only models 108 and 118 have these paths, and a path is returned only when its switch is
         * on; every other case gives an empty string.
         */
        fun getRightPath(model: BaseWaterModel, isTop: Boolean): String {
            var topPath = ""
            var bottomPath = ""
            if (model.id == "108") {
                val water108 = model as Water_108_Model
                if (water108.iscRightTopPath) topPath = water108.rightTopPath
                if (water108.iscRightBottomPath) bottomPath = water108.rightBottomPath
            }
            if (model.id == "118") {
                val water118 = model as Water_118_Model
                if (water118.iscRightTopPath) topPath = water118.rightTopPath
                if (water118.iscRightBottomPath) bottomPath = water118.rightBottomPath
            }
            return if (isTop) topPath else bottomPath
        }

        /**
         * The same switches as getRightPath reads; other ids give false.
         */
        fun isRightPathChecked(model: BaseWaterModel, isTop: Boolean): Boolean {
            var top = false
            var bottom = false
            if (model.id == "108") {
                val water108 = model as Water_108_Model
                top = water108.iscRightTopPath
                bottom = water108.iscRightBottomPath
            }
            if (model.id == "118") {
                val water118 = model as Water_118_Model
                top = water118.iscRightTopPath
                bottom = water118.iscRightBottomPath
            }
            return if (isTop) top else bottom
        }

        /**
         * Replaces every "#66" in the string, so "#66FF0000" becomes "#FF0000".
         */
        fun removeThemeAlpha(themeColor: String): String {
            return if (themeColor.contains("#66")) themeColor.replace("#66", "#") else themeColor
        }

        /**
         * The sdkVersion separator is stripped from date and time before parsing.
         */
        fun getModelTimeMillis(model: BaseWaterModel): Long {
            val pattern = getDatePattern(model)
            val sign = MyApplication.instance.sdkVersion
            val date = model.date.replace(sign, "")
            val time = model.time.replace(sign, "")
            // A pattern without HH:mm and no patternTime means the clock time lives in model.time,
            // so the date and time are joined with a space and parsed against formateDate plus
            // space plus formateTime.
            if (!pattern.contains("HH:mm") && model.patternTime.isEmpty()) {
                return DateUtils.parseMillis("$date $time", "$pattern ${model.formateTime}")
            }
            return DateUtils.parseMillis(date, pattern)
        }

        fun getDatePattern(model: BaseWaterModel): String {
            if (isPatternTimeWaterId(model.id) && model.patternTime.isNotEmpty()) {
                return model.patternTime
            }
            return model.formateDate
        }

        /**
         * 1534.2 m gives "1.53公里"; 850.6 m gives "851米". Exactly 1000 m stays in metres.
         */
        fun getDistanceText(latitude: Double, longitude: Double): String {
            val location = MyApplication.instance.location
            return if (location != null) {
                val distance = TencentLocationUtils.distanceBetween(location.latitude, location.longitude, latitude, longitude)
                if (distance > 1000.0) formatDecimal(distance / 1000) + "公里" else formatDecimal(distance, 0) + "米"
            } else {
                ""
            }
        }

        /**
         * Builds a DecimalFormat pattern of scale zeros after "0.", so scale 2 turns 1234.567 into
         * "1234.57".
         */
        fun formatDecimal(value: Double, scale: Int = 2): String {
            val builder = StringBuilder("0.")
            for (i in 0 until scale) {
                builder.append("0")
            }
            val format = DecimalFormat(builder.toString())
            format.roundingMode = RoundingMode.HALF_UP
            val result = format.format(value).toString()
            // Scale 0 gives the pattern "0.", whose output keeps a trailing dot, "1235." for
            // 1234.567, so the dot is removed.
            return if (scale == 0) result.replace(".", "") else result
        }

        /**
         * 3725 seconds gives "01:02:05"; 0 or less gives an empty string.
         */
        fun formatDuration(seconds: Long): String {
            if (seconds <= 0L) {
                return ""
            }
            val minutes = seconds / 60
            val hour = minutes / 60 % 60
            val minute = minutes % 60
            val second = seconds % 60
            return (if (hour < 10L) "0$hour" else hour.toString()) + ":" +
                    (if (minute < 10L) "0$minute" else minute.toString()) + ":" +
                    (if (second < 10L) "0$second" else second.toString())
        }

        /**
         * The last character is dropped and the rest from the first space on is parsed; parseFloat
         * skips the leading space. "abc 315°" gives 315, and a remainder that is not a number
         * throws NumberFormatException.
         */
        fun parseRangeValue(chooseFw: String): Float {
            return if (chooseFw.contains(" ")) {
                java.lang.Float.parseFloat(chooseFw.subSequence(chooseFw.indexOf(" "), chooseFw.length - 1).toString())
            } else 0f
        }

        /**
         * Swaps in the text of whichever view is visible: with tv2 visible, tv1's text in str
         * becomes tv2's; otherwise tv2's text becomes tv1's.
         */
        fun replaceVisibleText(str: String, tv1: TextView, tv2: TextView): String {
            var newText = tv1.text.toString()
            val text2 = tv2.text.toString()
            val oldText: String
            if (tv2.visibility == View.VISIBLE) {
                oldText = newText
                newText = text2
            } else {
                oldText = text2
            }
            return str.replace(oldText, newText)
        }

        /**
         * Longer than 13 characters gets a line break after the thirteenth; 13 or fewer stay
         * unchanged.
         */
        fun insertLineBreak(str: String): String {
            var result = str
            if (result.length > 13) {
                val sb = StringBuilder(result)
                sb.insert(13, "\n")
                result = sb.toString()
            }
            return result
        }

        /**
         * The model type picks the builder: 22, 41 and 41.1 use the title form, 33 and 36 the list
         * form with opposite flags, and every other model the plain form.
         */
        fun createDeclareView(context: Context, model: BaseWaterModel, index: Int = 0): View {
            return if (model is Water_22_Model || model is Water_41_Model || model is Water_41_1_Model) {
                DeclareViewUtils.buildTitleDeclareView(context, model.declare, model.id)
            } else if (model is Water_33_Model) {
                DeclareViewUtils.buildListDeclareView(context, model.declare, index, true)
            } else if (model is Water_36_Model) {
                DeclareViewUtils.buildListDeclareView(context, model.declare, index, false)
            } else {
                DeclareViewUtils.buildDeclareView(context, model.declare)
            }
        }

        /**
         * The id is created once as 20 random characters and written to WANNENGID.txt in external
         * storage; later calls read the same text back as UTF-8.
         */
        fun readWanNengId(): String {
            val file = File(Environment.getExternalStorageDirectory().absolutePath + "/WANNENGID.txt")
            val id: String
            if (!file.exists()) {
                id = RandomUtils.randomString(20)
                FileHelper.writeString(id, file.absolutePath)
            } else {
                val bytes = FileHelper.File2byte(file.absolutePath)
                id = String(bytes, Charsets.UTF_8)
            }
            return id
        }

        /**
         * False on page index 1, or once the prompt flag is stored as true.
         */
        fun shouldShowPrompt(context: Context): Boolean {
            if (MyApplication.instance.pageIndex != 1) {
                val shown = SpUtils.getInstance(context).get(SpUtils.KEY_PROMPT_SHOWN, false) as Boolean
                if (!shown) {
                    return true
                }
            }
            return false
        }

        fun isSettingChecked(context: Context): Boolean {
            return SpUtils.getInstance(context).hasFlag(15)
        }

        /**
         * The context must be an Activity or the cast throws. The listener gets true on completion
         * and false on error or cancel.
         */
        fun getWeChatInfo(mContext: Context, listener: (Boolean) -> Unit) {
            val api = UMShareAPI.get(mContext)
            api.getPlatformInfo(mContext as Activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                }

                override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                    listener.invoke(true)
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
                    listener.invoke(false)
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    listener.invoke(false)
                }
            })
        }

        /**
         * The listener runs once StoragePaths.refreshUserInfo calls back.
         */
        fun refreshUserInfo(mContext: Context, showTip: Boolean = true, listener: () -> Unit) {
            StoragePaths.refreshUserInfo {
                listener.invoke()
            }
        }

        /**
         * A lifetime member gets a toast and stops there; a signed-in user opens the VIP page
         * after an event is logged; others go to sign-in.
         */
        fun openVipCenter(mActivity: BaseActivity<*>) {
            if (MyApplication.instance.userInfo?.vip == true) {
                ToastUtils.showShort("你已经是终身会员，享受所有会员服务")
                return
            }
            if (MyApplication.instance.isLogin()) {
                ActionLogger.onEvent(mActivity, "settings_page_vip")
                WebNavigator.openVipPage(mActivity)
            } else {
                WebNavigator.openSignIn(mActivity)
            }
        }

        /**
         * The signed-in user's token is appended to the page address, and payType is passed on as
         * PAY_TYPE.
         */
        fun openVipPage(context: Context, payType: Boolean = true) {
            if (MyApplication.instance.userInfo != null) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", "https://camera.example/v2/vip?type=1&token=" + MyApplication.instance.userInfo.token)
                intent.putExtra("type", "vip")
                intent.putExtra("PAY_TYPE", payType)
                context.startActivity(intent)
            } else {
                WebNavigator.openSignIn(context)
            }
        }

        /**
         * The context must be an Activity. The share board offers two social platforms plus a
         * custom copy-link button.
         */
        fun shareApp(mContext: Context) {
            val web = UMWeb(MyApplication.instance.shareConfig.share)
            web.setTitle("万能水印相机")
            web.setThumb(UMImage(mContext, R.drawable.ic_launcher))
            web.setDescription("一款可修改时间、地点，支持自定义修改任何内容的水印相机")
            ShareAction(mContext as Activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                .setCallback(object : UMShareListener {
                    override fun onStart(platform: SHARE_MEDIA?) {
                    }

                    override fun onResult(platform: SHARE_MEDIA?) {
                    }

                    override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                    }

                    override fun onCancel(platform: SHARE_MEDIA?) {
                    }
                })
                .addButton("分享链接", "sharebutton_custom", "share_web", "share_web")
                .setShareboardclickCallback { platform, media ->
                    if (media == null) {
                        // media is null only for the custom button, whose keyword is
                        // sharebutton_custom; it copies the share link instead of sharing.
                        if (platform.mKeyword == "sharebutton_custom") {
                            // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                            val clipboard = mContext.getSystemService("clipboard") as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText("Label", MyApplication.instance.shareConfig.share))
                            ToastUtils.showShort("下载链接复制成功,快分享给好友下载吧!")
                        }
                    } else {
                        // A real platform shares the same web card, with no result callback.
                        ShareAction(mContext).setPlatform(media).setCallback(null).withMedia(web).share()
                    }
                }.open()
        }

        /**
         * The listener runs only when the dialog reports 1.
         */
        fun showAgreementDialog(mContext: Context, listener: () -> Unit) {
            AgreementDialog(mContext) { if (it == 1) listener.invoke() }.show()
        }

        /**
         * Shows a confirm dialog from string resources; the listener receives the type back, not
         * the button.
         */
        fun showConfirmDialog(context: Context, type: Int, titleRes: Int, contentRes: Int, confirmRes: Int, listener: (Int) -> Unit) {
            val dialog = ConfirmDialog(context)
            dialog.setTitleText(context.getString(titleRes))
            dialog.setTitleColor("#333333")
            dialog.setContentText(context.getString(contentRes))
            dialog.setContentColor("#666666")
            dialog.setConfirmText(context.getString(confirmRes))
            // Type 2 shows a single button.
            if (type == 2) {
                dialog.setSingleButton(true)
            }
            // Type 4 gets not_delete, type 0 cancel, and every other type sure_delete as the
            // cancel text.
            dialog.setCancelText(
                context.getString(
                    if (type == 4) R.string.not_delete else if (type == 0) R.string.cancel else R.string.sure_delete
                )
            )
            // Type 3 reports on either button; every other type only on confirm.
            dialog.setOnResultListener { isConfirm, _ ->
                if (type == 3 && !isConfirm) {
                    listener.invoke(type)
                } else if (isConfirm) {
                    listener.invoke(type)
                }
            }
            dialog.show()
        }

        /**
         * Starts from default texts and lets each type replace some of them. Type 4 keeps the
         * default cancel text and type 8 the default confirm text; unknown types get the
         * unsaved-changes text.
         */
        fun showTipDialog(mContext: Context, type: Int = 0, cancelable: Boolean = true, back: (Boolean) -> Unit) {
            val dialog = ConfirmDialog(mContext)
            var confirm = "返回上级"
            var title = "提示"
            var cancel = "不保存"
            val content: String
            when (type) {
                1 -> {
                    title = "收藏成功"
                    content = "成功收藏水印，可随时点击收藏夹快速使用您设置好的水印样式"
                    confirm = "查看收藏"
                    cancel = "继续编辑"
                }

                2 -> {
                    title = "删除"
                    content = "是否删除该条历史记录"
                    confirm = "确定"
                    cancel = "取消"
                }

                3 -> {
                    title = "放弃保存"
                    content = "您修改的地址内容尚未保存,是否返回上级页面？"
                    cancel = "返回上级"
                    confirm = "留在本页"
                }

                4 -> {
                    title = "是否保存"
                    content = "你本次修改的右下角水印尚未保存,是否要保存后再返回上级页面"
                    confirm = "保存"
                }

                5 -> {
                    title = "调整右下角"
                    content = "此次调整是否覆盖到全部图片上？"
                    cancel = "只改当前"
                    confirm = "覆盖全部"
                }

                6 -> {
                    title = "删除水印"
                    content = "检测到您删除了水印,\n该设置是否覆盖到全部图片上"
                    cancel = "只改当前"
                    confirm = "覆盖全部"
                }

                7 -> {
                    title = "修改保存"
                    content = "本次修改的水印参数是否应用到全部图片上的水印?"
                    confirm = "应用全部"
                    cancel = "只改当前"
                }

                8 -> {
                    title = "保存成功"
                    content = "所有照片已生成保存到手机系统相册中"
                    cancel = "继续编辑"
                }

                9 -> {
                    title = "放弃优惠"
                    content = "优惠仅有一次,放弃后将不再享受优惠活动,确定放弃？"
                    confirm = "考虑一下"
                    cancel = "确定放弃"
                }

                10 -> {
                    title = "切换水印"
                    content = "本次切换水印,会把全部图片上的水印都进行切换确定要切换吗？"
                    confirm = "确定"
                    cancel = "取消"
                }

                11 -> {
                    title = "删除自定义项"
                    content = "您确定要删除该条自定义吗？"
                    confirm = "确定删除"
                    cancel = "不删除"
                }

                12 -> {
                    title = "放弃连拍"
                    content = "放弃将不保存此次连拍的全部照片，是否要放弃？"
                    confirm = "放弃"
                    cancel = "留下"
                }

                13 -> {
                    title = "异常"
                    content = "数据获取异常,请稍后再试"
                    confirm = "我知道了"
                }

                14 -> {
                    content = "保存成功，请到相册进行查看"
                    confirm = "我知道了"
                }

                15 -> {
                    content = "当前图片旋转角度："
                    confirm = "我知道了"
                }

                16 -> {
                    content = "是否恢复列表初始顺序？"
                    confirm = "恢复"
                    cancel = "取消"
                }

                else -> {
                    content = "您修改的水印内容尚未保存,是否要保存此次修改？"
                    confirm = "保存"
                }
            }
            dialog.setTitleText(title)
            dialog.setContentText(content)
            dialog.setConfirmText(confirm)
            dialog.setCancelText(cancel)
            dialog.setCancelableOutside(cancelable) {}
            // Only types 13 and 14 show one button.
            dialog.setSingleButton(type == 13 || type == 14)
            // back gets true for confirm and false for the other result.
            dialog.setOnResultListener { isConfirm, _ -> back.invoke(isConfirm) }
            dialog.show()
        }

        /**
         * Hides the keyboard first, then shows a bottom date picker; the listener gets the date as
         * text.
         */
        fun showTimePicker(activity: Activity, array: BooleanArray, pattern: String = DateUtils.DIALOG_FORMAT, isFriendly: Boolean = false, listener: (String) -> Unit) {
            KeyboardUtils.hideSoftInput(activity)
            // Declared before building so the button handlers, created while the picker is built,
            // can reach it later.
            var timeView: com.bigkoo.pickerview.g.c_2? = null
            val picker = com.bigkoo.pickerview.c.b_2(activity) { date, _ ->
                var times = DateUtils.formatMillis(date.time, pattern)
                // With isFriendly the pattern plays no part and DateUtils.formatDate decides the
                // text.
                if (isFriendly) {
                    times = DateUtils.formatDate(date)
                }
                listener.invoke(times)
            }.f(true).e(true).J(array).h(-1).n(0)
                .s(R.layout.layout_time_picker) { v ->
                    v.findViewById<ImageView>(R.id.dialog_cancel).setOnClickListener {
                        timeView?.f()
                    }
                    v.findViewById<TextView>(R.id.dialog_sure).setOnClickListener {
                        timeView?.H()
                        timeView?.f()
                    }
                    // array needs at least six entries, one per picker row.
                    v.findViewById<RelativeLayout>(R.id.rl_picker_1).visibility = if (array[0]) View.VISIBLE else View.GONE
                    v.findViewById<RelativeLayout>(R.id.rl_picker_2).visibility = if (array[1]) View.VISIBLE else View.GONE
                    v.findViewById<RelativeLayout>(R.id.rl_picker_3).visibility = if (array[2]) View.VISIBLE else View.GONE
                    v.findViewById<RelativeLayout>(R.id.rl_picker_4).visibility = if (array[3]) View.VISIBLE else View.GONE
                    v.findViewById<RelativeLayout>(R.id.rl_picker_5).visibility = if (array[4]) View.VISIBLE else View.GONE
                    v.findViewById<RelativeLayout>(R.id.rl_picker_6).visibility = if (array[5]) View.VISIBLE else View.GONE
                }.b()
            // Set once building is done, so the handlers see a picker only after it exists.
            timeView = picker
            // The picker view sits at the bottom, laid out at full width with wrap-content height.
            picker.j().window?.setGravity(Gravity.BOTTOM)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            picker.k().layoutParams = params
            picker.x()
        }

        /**
         * Shows a list picker at the given gravity; the keyboard is hidden first.
         */
        fun showOptionsPicker(activity: Activity, list: List<String>, type: Int = 0, gravity: Int = Gravity.BOTTOM, listener: (String, Int) -> Unit) {
            // Type 3 passes 9 to the builder, every other type 0.
            val itemsCount = if (type == 3) 9 else 0
            KeyboardUtils.hideSoftInput(activity)
            // The listener gets the chosen string and the caller's type back.
            val picker = com.bigkoo.pickerview.c.a_2(activity) { options1, _, _, _ ->
                listener.invoke(list[options1], type)
            }.e(true).w(itemsCount).b<String>()
            picker.G(list)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity)
            // Attribute changes take effect only when set back on the window; width -1 is
            // MATCH_PARENT. The !! throws when the dialog has no window.
            val window = picker.j().window!!
            val attributes = window.attributes
            attributes.gravity = gravity
            attributes.width = -1
            val dialogWindow = picker.j().window!!
            dialogWindow.attributes = attributes
            picker.k().layoutParams = params
            picker.x()
        }

        /**
         * Type 1 spans 30 to 170; any other type 50 to 150.
         */
        fun initScaleSeekBar(textSeekBar: TextSeekBar, type: Int = 0, listener: (Float) -> Unit) {
            val max: Int
            val min: Int
            if (type == 1) {
                max = 170
                min = 30
            } else {
                max = 150
                min = 50
            }
            textSeekBar.setRange(max, min)
            // Progress is posted to the main looper, so the listener runs on the main thread after
            // the current event finishes.
            val handler = Handler(Looper.getMainLooper())
            textSeekBar.setOnProgressListener { progress ->
                handler.post { listener.invoke(progress) }
            }
            textSeekBar.refreshProgress()
        }

        /**
         * 0 to 100, passed on unchanged.
         */
        fun initAlphaSeekBar(textSeekBar: TextSeekBar, listener: (Float) -> Unit) {
            textSeekBar.setRange(100, 0)
            val handler = Handler(Looper.getMainLooper())
            textSeekBar.setOnProgressListener { progress ->
                handler.post { listener.invoke(progress) }
            }
            textSeekBar.refreshProgress()
        }

        /**
         * Only selection reaches the listener; reselecting the current tab reports nothing.
         */
        fun addTabSelectedListener(tabLayout: TabLayout, listener: (Int) -> Unit) {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    listener.invoke(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }

        /**
         * Reports the whole text after every change.
         */
        fun addTextWatcher(editText: EditText, listener: (String) -> Unit) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    listener.invoke(s.toString())
                }
            })
        }

        /**
         * Null fields become empty strings; the ids go in as text, and createtime is the moment of
         * the call in milliseconds.
         */
        fun uploadUserTags(mContext: Context, info: UserInfo) {
            val version = AppInfo.getVersion()
            val phone = info.phone
            val deviceId = AppInfo.getDeviceId()
            val expTime = info.expTime
            val nick = info.nick
            val loginName = info.loginName
            val loginType = info.loginType
            val map = mapOf(
                "version" to (version ?: ""),
                "uid" to info.userId.toString(),
                "id" to info.userId.toString(),
                "mobile" to (phone ?: ""),
                "device_id" to (deviceId ?: ""),
                "createtime" to System.currentTimeMillis().toString(),
                "register_source" to "android",
                "vip" to info.vip.toString(),
                "isvip" to info.isVip.toString(),
                "expiretime" to (expTime ?: ""),
                "nickname" to (nick ?: ""),
                "loginName" to (loginName ?: ""),
                "loginType" to (loginType ?: "")
            )
            // The same user id is also handed to AdStatisticsManager.
            PushManager.setTags(mContext, map)
            AdStatisticsManager.getInstance().setUserId(info.userId.toString())
        }
    }
}

/**
 * GradientDrawable.cornerRadii takes four x/y pairs in this order: top-left, top-right,
 * bottom-right, bottom-left. The mapping here is width to top-left, height to top-right, width2
 * to bottom-right and height2 to bottom-left. Every value passes through SizeUtils.dp2px.
 */
private fun cornerArray(
    width: Float,
    height: Float,
    width2: Float,
    height2: Float,
): FloatArray {
    val w = SizeUtils.dp2px(width).toFloat()
    val h = SizeUtils.dp2px(height).toFloat()
    val w2 = SizeUtils.dp2px(width2).toFloat()
    val h2 = SizeUtils.dp2px(height2).toFloat()
    // Repeating each value as both x and y radius makes every corner circular rather than
    // elliptical.
    return floatArrayOf(w, w, h, h, w2, w2, h2, h2)
}
