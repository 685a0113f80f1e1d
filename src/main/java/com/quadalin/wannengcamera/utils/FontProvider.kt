/*
 * Holds shared watermark state and the helper routines that pick, build and style watermark
 * templates. A template id string is matched by exact spelling: plain ones such as "24" and
 * sub-templates such as "11.1" or "11_1". getTemplateLayoutId or getLayoutIdByResId turn that id
 * into a layout resource, and parseWaterModel (from JSON) or createWaterModel (empty) turn it into
 * a model object. The layout id then drives computeScaledSize and the group checks. Screen size,
 * the current model, the title list and the style id are mutable fields on one object, so
 * captureScreenSize must run before getResolutionType or isScreenSize see a real screen.
 * Per-template text and width settings live in the lists returned by
 * MyApplication.instance.getConfigInfo(), and the rest style TextViews and ImageViews or forward
 * to other methods under another name.
 */
package com.quadalin.wannengcamera.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quadalin.wannengcamera.FontLibrary
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.ColorInfo
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.*
import com.http.model.WaterTextInfo
import com.http.model.WaterWidthInfo
import com.http.model.WatermarkLibraryModel
import com.utils.toolbox.DisplayUtils

import com.google.gson.GsonBuilder

import kotlin.math.ceil

/** The same object under its other name. */
typealias FontProvider = WatermarkUtils2

/**
 * A Kotlin object, so there is one instance per process and a value written by one caller is seen
 * by every other caller until it is overwritten.
 */
object WatermarkUtils2 {
    /** Java callers reach the object as WatermarkUtils2.helper; Kotlin ones as WatermarkUtils2. */
    @JvmField
    val helper = this

    /**
     * 获取屏幕的高宽
     */
    var screenHeight: Int = 0
    /**
     * Both dimensions stay 0 until captureScreenSize fills them. Before that, getResolutionType
     * gets a product of 0 and returns 1, and isScreenSize matches only 0 by 0.
     */
    var screenWidth: Int = 0

    /**
     * 当前水印模型
     */
    var currentWaterModel: BaseWaterModel? = null

    /**
     * A second name for currentWaterModel with no storage of its own: reading or writing it goes
     * straight to that field.
     */
    var currentModel: BaseWaterModel?
        get() = currentWaterModel
        set(value) { currentWaterModel = value }

    @JvmName("currentWaterModelOf")
    fun getCurrentWaterModel() = currentWaterModel

    /**
     * Same renaming as above, here for the setter signature; passing null clears the current model
     * for every caller.
     */
    @JvmName("putCurrentWaterModel")
    fun setCurrentWaterModel(model: BaseWaterModel?) { currentWaterModel = model }

    /**
     * 标题文字信息列表
     */
    var titleTextList: ArrayList<TitleTextInfo> = arrayListOf()

    @JvmName("titleTextListOf")
    fun getTitleTextList() = titleTextList

    /** Lines of the last drawn template 17, kept for its layout listener. */
    val cachedInfoList: ArrayList<TitleTextInfo> = arrayListOf()

    /**
     * 样式id
     */
    var styleId: Int = 2

    /**
     * Renamed for the same JVM clash as the other getters; styleId starts at 2, and
     * getEffectiveStyleId reports -1 in its place while MyApplication says styles are disabled.
     */
    @JvmName("styleIdOf")
    fun getStyleId() = styleId

    /**
     * 是否与当前记录的屏幕宽高一致
     */
    fun isScreenSize(width: Int, height: Int): Boolean = width == screenWidth && height == screenHeight

    /**
     * 当前样式id，被禁用时返回-1
     */
    fun getEffectiveStyleId(): Int = if (MyApplication.instance.isStyleDisabled()) -1 else styleId

    /**
     * 按屏幕像素总数区分分辨率类型：1920x1080 返回0，其余返回1
     */
    fun getResolutionType(): Int {
        // Keys on the pixel count, so orientation does not matter: 1920x1080 and 1080x1920 both
        // give 2073600 and return 0. The 2409480 case returns 1, the same as any other product,
        // including 0 before captureScreenSize has run.
        return when (screenHeight * screenWidth) {
            2409480 -> 1
            2073600 -> 0
            else -> 1
        }
    }

    /**
     * 保存水印文字，已存在则更新
     */
    fun saveWaterText(waterId: Int, text: String) {
        // Find-or-append over the stored text entries; ids are stored as strings, so the Int is
        // compared through toString, e.g. waterId 24 matches an entry "24" but not "024".
        MyApplication.instance.getConfigInfo().textInfoList.forEach {
            if (it.waterId == waterId.toString()) {
                it.text = text
                MyApplication.instance.saveConfigInfo(MyApplication.instance.getConfigInfo())
                // forEach is inline, so this return leaves saveWaterText itself, not just the
                // lambda; that stops the append below, and only the first entry with this id is
                // updated.
                return
            }
        }
        // Reached only when no entry matched; the new entry goes at the end of the list and the
        // whole config is saved again.
        MyApplication.instance.getConfigInfo().textInfoList.add(WaterTextInfo(waterId.toString(), text))
        MyApplication.instance.saveConfigInfo(MyApplication.instance.getConfigInfo())
    }

    /**
     * 记录水印宽度比例，已存在则更新
     */
    fun setWidthScale(waterId: String, scale: Float) {
        // Same find-or-append pattern as saveWaterText, keyed by the string id, with the non-local
        // return stopping at the first match. Only the list inside the config object is changed;
        // this method makes no saveConfigInfo call.
        MyApplication.instance.getConfigInfo().widthInfoList.forEach {
            if (it.waterId == waterId) {
                it.widthScale = scale
                return
            }
        }
        // applyParamWidthScale later reads these entries and multiplies widths by widthScale.
        MyApplication.instance.getConfigInfo().widthInfoList.add(WaterWidthInfo(waterId, scale))
    }

    /**
     * 颜色选择列表，按类型与当前模板插入对应的主题色
     */
    fun getColorList(color: String, type: Int): List<ColorInfo> {
        // Builds the colour choices for one colour slot, where type selects which theme colour, if
        // any, is inserted. The result is the grey entry, then zero or one theme colour, then 19
        // fixed colours, so 20 or 21 entries, each paired with the caller's color string.
        val list = ArrayList<ColorInfo>()
        // The two blue conditions are worked out first so that one when branch below covers both:
        // blue or blue-alt style for type 0, and blue-bar style for types 1 and 3.
        val isBlueMain = type == 0 && (TemplateState.isBlueStyle() || TemplateState.isBlueAltStyle())
        val isBlueBar = (type == 1 || type == 3) && TemplateState.isBlueBarStyle()
        list.add(ColorInfo("#AAAAAA", color))
        // A when without a subject runs only the first true branch, so a template that satisfies
        // two conditions gets just the earlier colour. Example: type 2 with the teal style adds
        // "#2888A6" at index 1. The royal-blue-alt and green-alt branches test the style with no
        // type, so they apply to any type that no earlier branch caught.
        when {
            type == 1 && (TemplateState.isGoldStyle() || TemplateState.isGoldAltStyle()) ->
                list.add(ColorInfo("#fec432", color))
            type == 0 && TemplateState.isSlateStyle() ->
                list.add(ColorInfo("#525D95", color))
            isBlueMain || isBlueBar ->
                list.add(ColorInfo("#0050F1", color))
            (type == 1 && TemplateState.isRoyalBlueStyle()) || TemplateState.isRoyalBlueAltStyle() ->
                list.add(ColorInfo("#0340F8", color))
            type == 0 && TemplateState.isCobaltStyle() ->
                list.add(ColorInfo("#1734BD", color))
            (type == 0 && TemplateState.isGreenStyle()) || TemplateState.isGreenAltStyle() ->
                list.add(ColorInfo("#00a80d", color))
            type == 0 && TemplateState.isNavyStyle() ->
                list.add(ColorInfo("#151D4E", color))
            (type == 1 || type == 3) && TemplateState.isOrangeStyle() ->
                list.add(ColorInfo("#FF8E59", color))
            type == 2 && (TemplateState.isTealStyle() || TemplateState.isTealAltStyle()) ->
                list.add(ColorInfo("#2888A6", color))
            type == 1 && TemplateState.isDarkTealStyle() ->
                list.add(ColorInfo("#046561", color))
            type == 0 && TemplateState.isPaleBlueStyle() ->
                list.add(ColorInfo("#E1E7FD", color))
            type == 0 && TemplateState.isDenimStyle() ->
                list.add(ColorInfo("#28478E", color))
            type == 1 && TemplateState.isBrightBlueStyle() ->
                list.add(ColorInfo("#1331E4", color))
            type == 0 && TemplateState.isDarkSlateStyle() ->
                list.add(ColorInfo("#273456", color))
            type == 1 && TemplateState.isIndigoStyle() ->
                list.add(ColorInfo("#304FC3", color))
            type == 1 && TemplateState.isSkyBlueStyle() ->
                list.add(ColorInfo("#3b84f3", color))
            type == 1 && TemplateState.isAzureStyle() ->
                list.add(ColorInfo("#005EFB", color))
            type == 0 && TemplateState.isNavyAltStyle() ->
                list.add(ColorInfo("#151D4E", color))
        }
        // The fixed part, added for every type and template after the optional theme colour; some
        // entries equal theme colours above ("#00a80d", "#FF8E59", "#fec432"), so the list can
        // hold the same colour twice.
        list.add(ColorInfo("#FFFFFF", color))
        list.add(ColorInfo("#000000", color))
        list.add(ColorInfo("#19c1bf", color))
        list.add(ColorInfo("#00a80d", color))
        list.add(ColorInfo("#FF8E59", color))
        list.add(ColorInfo("#d70106", color))
        list.add(ColorInfo("#a903ac", color))
        list.add(ColorInfo("#00a3ff", color))
        list.add(ColorInfo("#1ce9b5", color))
        list.add(ColorInfo("#64de16", color))
        list.add(ColorInfo("#fec432", color))
        list.add(ColorInfo("#fe5352", color))
        list.add(ColorInfo("#cd49ff", color))
        list.add(ColorInfo("#43e8fe", color))
        list.add(ColorInfo("#64ffda", color))
        list.add(ColorInfo("#75ff02", color))
        list.add(ColorInfo("#fef040", color))
        list.add(ColorInfo("#feac91", color))
        list.add(ColorInfo("#eb85fe", color))
        return list
    }

    /**
     * Short palette: the same grey first entry as getColorList, then three colours in #AARRGGBB
     * form, where Color.parseColor reads the first pair as alpha, so they draw partly transparent.
     */
    fun getAccentColorList(color: String): List<ColorInfo> {
        val list = ArrayList<ColorInfo>()
        list.add(ColorInfo("#AAAAAA", color))
        list.add(ColorInfo("#E61C8AFF", color))
        list.add(ColorInfo("#D9E55555", color))
        list.add(ColorInfo("#CC4EC173", color))
        return list
    }

    /**
     * Two partly transparent #AARRGGBB colours; unlike the other palettes, this one has no grey
     * first entry.
     */
    fun getTranslucentColorList(color: String): List<ColorInfo> {
        val list = ArrayList<ColorInfo>()
        list.add(ColorInfo("#66D1E1FA", color))
        list.add(ColorInfo("#4DFFFFFF", color))
        return list
    }

    /**
     * 根据水印id获取对应布局
     * @param withLegacyDefault 未匹配时是否返回默认布局 watermark_template_15，否则返回0
     */
    fun getTemplateLayoutId(waterId: String, withLegacyDefault: Boolean = true): Int {
        // Exact string match from template id to layout. Plain ids "1" to "119" map straight
        // across, sub-templates are spelled with a dot ("11.1", "57.2"), and only "11_10" and
        // "13_3" also accept an underscore. Any other string, "" and "11_1" included, falls to
        // else: template 15's layout when withLegacyDefault is true (the default), 0 otherwise, so
        // a caller that must detect an unknown id has to pass false.
        return when (waterId) {
            "1" -> R.layout.watermark_template_1
            "2" -> R.layout.watermark_template_2
            "3" -> R.layout.watermark_template_3
            "4" -> R.layout.watermark_template_4
            "5" -> R.layout.watermark_template_5
            "6" -> R.layout.watermark_template_6
            "7" -> R.layout.watermark_template_7
            "8" -> R.layout.watermark_template_8
            "9" -> R.layout.watermark_template_9
            "10" -> R.layout.watermark_template_10
            "11" -> R.layout.watermark_template_11
            "12" -> R.layout.watermark_template_12
            "13" -> R.layout.watermark_template_13
            "14" -> R.layout.watermark_template_14
            "15" -> R.layout.watermark_template_15
            "16" -> R.layout.watermark_template_16
            "17" -> R.layout.watermark_template_17
            "18" -> R.layout.watermark_template_18
            "19" -> R.layout.watermark_template_19
            "20" -> R.layout.watermark_template_20
            "21" -> R.layout.watermark_template_21
            "22" -> R.layout.watermark_template_22
            "23" -> R.layout.watermark_template_23
            "24" -> R.layout.watermark_template_24
            "25" -> R.layout.watermark_template_25
            "26" -> R.layout.watermark_template_26
            "27" -> R.layout.watermark_template_27
            "28" -> R.layout.watermark_template_28
            "29" -> R.layout.watermark_template_29
            "30" -> R.layout.watermark_template_30
            "31" -> R.layout.watermark_template_31
            "32" -> R.layout.watermark_template_32
            "33" -> R.layout.watermark_template_33
            "34" -> R.layout.watermark_template_34
            "35" -> R.layout.watermark_template_35
            "36" -> R.layout.watermark_template_36
            "37" -> R.layout.watermark_template_37
            "38" -> R.layout.watermark_template_38
            "39" -> R.layout.watermark_template_39
            "40" -> R.layout.watermark_template_40
            "41" -> R.layout.watermark_template_41
            "42" -> R.layout.watermark_template_42
            "43" -> R.layout.watermark_template_43
            "44" -> R.layout.watermark_template_44
            "45" -> R.layout.watermark_template_45
            "46" -> R.layout.watermark_template_46
            "47" -> R.layout.watermark_template_47
            "48" -> R.layout.watermark_template_48
            "49" -> R.layout.watermark_template_49
            "50" -> R.layout.watermark_template_50
            "51" -> R.layout.watermark_template_51
            "52" -> R.layout.watermark_template_52
            "53" -> R.layout.watermark_template_53
            "54" -> R.layout.watermark_template_54
            "55" -> R.layout.watermark_template_55
            "56" -> R.layout.watermark_template_56
            "57" -> R.layout.watermark_template_57
            "58" -> R.layout.watermark_template_58
            "59" -> R.layout.watermark_template_59
            "60" -> R.layout.watermark_template_60
            "61" -> R.layout.watermark_template_61
            "62" -> R.layout.watermark_template_62
            "63" -> R.layout.watermark_template_63
            "64" -> R.layout.watermark_template_64
            "65" -> R.layout.watermark_template_65
            "66" -> R.layout.watermark_template_66
            "67" -> R.layout.watermark_template_67
            "68" -> R.layout.watermark_template_68
            "69" -> R.layout.watermark_template_69
            "70" -> R.layout.watermark_template_70
            "71" -> R.layout.watermark_template_71
            "72" -> R.layout.watermark_template_72
            "73" -> R.layout.watermark_template_73
            "74" -> R.layout.watermark_template_74
            "75" -> R.layout.watermark_template_75
            "76" -> R.layout.watermark_template_76
            "77" -> R.layout.watermark_template_77
            "78" -> R.layout.watermark_template_78
            "79" -> R.layout.watermark_template_79
            "80" -> R.layout.watermark_template_80
            "81" -> R.layout.watermark_template_81
            "82" -> R.layout.watermark_template_82
            "83" -> R.layout.watermark_template_83
            "84" -> R.layout.watermark_template_84
            "85" -> R.layout.watermark_template_85
            "86" -> R.layout.watermark_template_86
            "87" -> R.layout.watermark_template_87
            "88" -> R.layout.watermark_template_88
            "89" -> R.layout.watermark_template_89
            "90" -> R.layout.watermark_template_90
            "91" -> R.layout.watermark_template_91
            "92" -> R.layout.watermark_template_92
            "93" -> R.layout.watermark_template_93
            "94" -> R.layout.watermark_template_94
            "95" -> R.layout.watermark_template_95
            "96" -> R.layout.watermark_template_96
            "97" -> R.layout.watermark_template_97
            "98" -> R.layout.watermark_template_98
            "99" -> R.layout.watermark_template_99
            "100" -> R.layout.watermark_template_100
            "101" -> R.layout.watermark_template_101
            "102" -> R.layout.watermark_template_102
            "103" -> R.layout.watermark_template_103
            "104" -> R.layout.watermark_template_104
            "105" -> R.layout.watermark_template_105
            "106" -> R.layout.watermark_template_106
            "107" -> R.layout.watermark_template_107
            "108" -> R.layout.watermark_template_108
            "109" -> R.layout.watermark_template_109
            "110" -> R.layout.watermark_template_110
            "111" -> R.layout.watermark_template_111
            "112" -> R.layout.watermark_template_112
            "113" -> R.layout.watermark_template_113
            "114" -> R.layout.watermark_template_114
            "115" -> R.layout.watermark_template_115
            "116" -> R.layout.watermark_template_116
            "117" -> R.layout.watermark_template_117
            "118" -> R.layout.watermark_template_118
            "119" -> R.layout.watermark_template_119
            "11.1" -> R.layout.watermark_template_11_1
            "11.2" -> R.layout.watermark_template_11_2
            "11.3" -> R.layout.watermark_template_11_3
            "11.4" -> R.layout.watermark_template_11_4
            "11.5" -> R.layout.watermark_template_11_5
            "11.6" -> R.layout.watermark_template_11_6
            "11.7" -> R.layout.watermark_template_11_7
            "11.8" -> R.layout.watermark_template_11_8
            "11.9" -> R.layout.watermark_template_11_9
            "11.10", "11_10" -> R.layout.watermark_template_11_10
            "13.1" -> R.layout.watermark_template_13_1
            "13.2" -> R.layout.watermark_template_13_2
            "13.3", "13_3" -> R.layout.watermark_template_13_3
            "15.1" -> R.layout.watermark_template_15_1
            "16.1" -> R.layout.watermark_template_16_1
            "17.1" -> R.layout.watermark_template_17_1
            "24.1" -> R.layout.watermark_template_24_1
            "35.1" -> R.layout.watermark_template_35_1
            "41.1" -> R.layout.watermark_template_41_1
            "57.1" -> R.layout.watermark_template_57_1
            "57.2" -> R.layout.watermark_template_57_2
            "58.1" -> R.layout.watermark_template_58_1
            "101.1" -> R.layout.watermark_template_101_1
            else -> if (withLegacyDefault) R.layout.watermark_template_15 else 0
        }
    }

    /**
     * 根据资源id获取对应布局，未匹配返回0
     */
    fun getLayoutIdByResId(resId: String): Int {
        // Like getTemplateLayoutId but with no fallback: unmatched strings give 0. The spellings
        // differ from that table: most sub-templates match in underscore form ("11_1", "15_1",
        // "16_1"), some only with a dot ("17.1", "24.1", "57.1"), and "13.2"/"13_2", "13.3"/"13_3"
        // and "11.10"/"11_10" accept both. So "11.1" returns 0 here but a layout from
        // getTemplateLayoutId.
        return when (resId) {
            "1" -> R.layout.watermark_template_1
            "2" -> R.layout.watermark_template_2
            "3" -> R.layout.watermark_template_3
            "4" -> R.layout.watermark_template_4
            "5" -> R.layout.watermark_template_5
            "6" -> R.layout.watermark_template_6
            "7" -> R.layout.watermark_template_7
            "8" -> R.layout.watermark_template_8
            "9" -> R.layout.watermark_template_9
            "10" -> R.layout.watermark_template_10
            "11" -> R.layout.watermark_template_11
            "12" -> R.layout.watermark_template_12
            "13" -> R.layout.watermark_template_13
            "14" -> R.layout.watermark_template_14
            "15" -> R.layout.watermark_template_15
            "16" -> R.layout.watermark_template_16
            "17" -> R.layout.watermark_template_17
            "18" -> R.layout.watermark_template_18
            "19" -> R.layout.watermark_template_19
            "20" -> R.layout.watermark_template_20
            "21" -> R.layout.watermark_template_21
            "22" -> R.layout.watermark_template_22
            "23" -> R.layout.watermark_template_23
            "24" -> R.layout.watermark_template_24
            "25" -> R.layout.watermark_template_25
            "26" -> R.layout.watermark_template_26
            "27" -> R.layout.watermark_template_27
            "28" -> R.layout.watermark_template_28
            "29" -> R.layout.watermark_template_29
            "30" -> R.layout.watermark_template_30
            "31" -> R.layout.watermark_template_31
            "32" -> R.layout.watermark_template_32
            "33" -> R.layout.watermark_template_33
            "34" -> R.layout.watermark_template_34
            "35" -> R.layout.watermark_template_35
            "36" -> R.layout.watermark_template_36
            "37" -> R.layout.watermark_template_37
            "38" -> R.layout.watermark_template_38
            "39" -> R.layout.watermark_template_39
            "40" -> R.layout.watermark_template_40
            "41" -> R.layout.watermark_template_41
            "42" -> R.layout.watermark_template_42
            "43" -> R.layout.watermark_template_43
            "44" -> R.layout.watermark_template_44
            "45" -> R.layout.watermark_template_45
            "52" -> R.layout.watermark_template_52
            "53" -> R.layout.watermark_template_53
            "54" -> R.layout.watermark_template_54
            "55" -> R.layout.watermark_template_55
            "56" -> R.layout.watermark_template_56
            "57" -> R.layout.watermark_template_57
            "58" -> R.layout.watermark_template_58
            "59" -> R.layout.watermark_template_59
            "60" -> R.layout.watermark_template_60
            "61" -> R.layout.watermark_template_61
            "62" -> R.layout.watermark_template_62
            "63" -> R.layout.watermark_template_63
            "64" -> R.layout.watermark_template_64
            "65" -> R.layout.watermark_template_65
            "66" -> R.layout.watermark_template_66
            "67" -> R.layout.watermark_template_67
            "68" -> R.layout.watermark_template_68
            "69" -> R.layout.watermark_template_69
            "70" -> R.layout.watermark_template_70
            "71" -> R.layout.watermark_template_71
            "72" -> R.layout.watermark_template_72
            "73" -> R.layout.watermark_template_73
            "74" -> R.layout.watermark_template_74
            "75" -> R.layout.watermark_template_75
            "76" -> R.layout.watermark_template_76
            "77" -> R.layout.watermark_template_77
            "78" -> R.layout.watermark_template_78
            "79" -> R.layout.watermark_template_79
            "80" -> R.layout.watermark_template_80
            "81" -> R.layout.watermark_template_81
            "82" -> R.layout.watermark_template_82
            "83" -> R.layout.watermark_template_83
            "84" -> R.layout.watermark_template_84
            "85" -> R.layout.watermark_template_85
            "86" -> R.layout.watermark_template_86
            "87" -> R.layout.watermark_template_87
            "88" -> R.layout.watermark_template_88
            "89" -> R.layout.watermark_template_89
            "90" -> R.layout.watermark_template_90
            "91" -> R.layout.watermark_template_91
            "92" -> R.layout.watermark_template_92
            "93" -> R.layout.watermark_template_93
            "94" -> R.layout.watermark_template_94
            "95" -> R.layout.watermark_template_95
            "96" -> R.layout.watermark_template_96
            "97" -> R.layout.watermark_template_97
            "98" -> R.layout.watermark_template_98
            "99" -> R.layout.watermark_template_99
            "100" -> R.layout.watermark_template_100
            "101" -> R.layout.watermark_template_101
            "102" -> R.layout.watermark_template_102
            "103" -> R.layout.watermark_template_103
            "104" -> R.layout.watermark_template_104
            "105" -> R.layout.watermark_template_105
            "106" -> R.layout.watermark_template_106
            "107" -> R.layout.watermark_template_107
            "108" -> R.layout.watermark_template_108
            "109" -> R.layout.watermark_template_109
            "110" -> R.layout.watermark_template_110
            "111" -> R.layout.watermark_template_111
            "112" -> R.layout.watermark_template_112
            "113" -> R.layout.watermark_template_113
            "114" -> R.layout.watermark_template_114
            "115" -> R.layout.watermark_template_115
            "116" -> R.layout.watermark_template_116
            "117" -> R.layout.watermark_template_117
            "118" -> R.layout.watermark_template_118
            "119" -> R.layout.watermark_template_119
            "11_1" -> R.layout.watermark_template_11_1
            "11_2" -> R.layout.watermark_template_11_2
            "11_3" -> R.layout.watermark_template_11_3
            "11_4" -> R.layout.watermark_template_11_4
            "11_5" -> R.layout.watermark_template_11_5
            "11_6" -> R.layout.watermark_template_11_6
            "11_7" -> R.layout.watermark_template_11_7
            "11_8" -> R.layout.watermark_template_11_8
            "11_9" -> R.layout.watermark_template_11_9
            "13.2", "13_2" -> R.layout.watermark_template_13_2
            "13.3", "13_3" -> R.layout.watermark_template_13_3
            "13_1" -> R.layout.watermark_template_13_1
            "15_1" -> R.layout.watermark_template_15_1
            "17.1" -> R.layout.watermark_template_17_1
            "16_1" -> R.layout.watermark_template_16_1
            "24.1" -> R.layout.watermark_template_24_1
            "35.1" -> R.layout.watermark_template_35_1
            "41.1" -> R.layout.watermark_template_41_1
            "57.1" -> R.layout.watermark_template_57_1
            "57.2" -> R.layout.watermark_template_57_2
            "58.1" -> R.layout.watermark_template_58_1
            "101.1" -> R.layout.watermark_template_101_1
            "11.10", "11_10" -> R.layout.watermark_template_11_10
            else -> 0
        }
    }

    /**
     * 判断是否是指定的模板id组
     */
    fun isTemplate58Group(layoutId: Int): Boolean =
        layoutId == R.layout.watermark_template_58 || layoutId == R.layout.watermark_template_58_1

    /**
     * 根据模板id解析模板实体
     */
    fun parseWaterModel(tid: String, json1: String): BaseWaterModel? {
        // Undoes one level of doubled escaping before parsing: backslash-backslash-quote in the
        // text becomes backslash-quote, and backslash-backslash-n becomes backslash-n. Gson then
        // reads an escaped quote or a newline inside string values instead of a literal backslash.
        // Example: the characters x\\"y become x\"y, which parse to x"y.
        val replaceTemplate = json1.replace("\\\\\"", "\\\"").replace("\\\\n", "\\n")
        // A new parser is built on every call from the GsonBuilder chain.
        val gson = GsonBuilder().disableHtmlEscaping().create()
        // Dots and underscores count as the same by turning dots into underscores, so "11.1" and
        // "11_1" both select Water_11_1_Model. Unknown ids return null without parsing; for a
        // known id, malformed JSON makes Gson throw JsonSyntaxException.
        return when (tid.replace(".", "_")) {
            "1" -> gson.fromJson(replaceTemplate, Water_1_Model::class.java)
            "2" -> gson.fromJson(replaceTemplate, Water_2_Model::class.java)
            "3" -> gson.fromJson(replaceTemplate, Water_3_Model::class.java)
            "4" -> gson.fromJson(replaceTemplate, Water_4_Model::class.java)
            "5" -> gson.fromJson(replaceTemplate, Water_5_Model::class.java)
            "6" -> gson.fromJson(replaceTemplate, Water_6_Model::class.java)
            "7" -> gson.fromJson(replaceTemplate, Water_7_Model::class.java)
            "8" -> gson.fromJson(replaceTemplate, Water_8_Model::class.java)
            "9" -> gson.fromJson(replaceTemplate, Water_9_Model::class.java)
            "10" -> gson.fromJson(replaceTemplate, Water_10_Model::class.java)
            "11" -> gson.fromJson(replaceTemplate, Water_11_Model::class.java)
            "12" -> gson.fromJson(replaceTemplate, Water_12_Model::class.java)
            "13" -> gson.fromJson(replaceTemplate, Water_13_Model::class.java)
            "14" -> gson.fromJson(replaceTemplate, Water_14_Model::class.java)
            "15" -> gson.fromJson(replaceTemplate, Water_15_Model::class.java)
            "16" -> gson.fromJson(replaceTemplate, Water_16_Model::class.java)
            "17" -> gson.fromJson(replaceTemplate, Water_17_Model::class.java)
            "18" -> gson.fromJson(replaceTemplate, Water_18_Model::class.java)
            "19" -> gson.fromJson(replaceTemplate, Water_19_Model::class.java)
            "20" -> gson.fromJson(replaceTemplate, Water_20_Model::class.java)
            "21" -> gson.fromJson(replaceTemplate, Water_21_Model::class.java)
            "22" -> gson.fromJson(replaceTemplate, Water_22_Model::class.java)
            "23" -> gson.fromJson(replaceTemplate, Water_23_Model::class.java)
            "24" -> gson.fromJson(replaceTemplate, Water_24_Model::class.java)
            "25" -> gson.fromJson(replaceTemplate, Water_25_Model::class.java)
            "26" -> gson.fromJson(replaceTemplate, Water_26_Model::class.java)
            "27" -> gson.fromJson(replaceTemplate, Water_27_Model::class.java)
            "28" -> gson.fromJson(replaceTemplate, Water_28_Model::class.java)
            "29" -> gson.fromJson(replaceTemplate, Water_29_Model::class.java)
            "30" -> gson.fromJson(replaceTemplate, Water_30_Model::class.java)
            "31" -> gson.fromJson(replaceTemplate, Water_31_Model::class.java)
            "32" -> gson.fromJson(replaceTemplate, Water_32_Model::class.java)
            "33" -> gson.fromJson(replaceTemplate, Water_33_Model::class.java)
            "34" -> gson.fromJson(replaceTemplate, Water_34_Model::class.java)
            "35" -> gson.fromJson(replaceTemplate, Water_35_Model::class.java)
            "36" -> gson.fromJson(replaceTemplate, Water_36_Model::class.java)
            "37" -> gson.fromJson(replaceTemplate, Water_37_Model::class.java)
            "38" -> gson.fromJson(replaceTemplate, Water_38_Model::class.java)
            "39" -> gson.fromJson(replaceTemplate, Water_39_Model::class.java)
            "40" -> gson.fromJson(replaceTemplate, Water_40_Model::class.java)
            "41" -> gson.fromJson(replaceTemplate, Water_41_Model::class.java)
            "42" -> gson.fromJson(replaceTemplate, Water_42_Model::class.java)
            "43" -> gson.fromJson(replaceTemplate, Water_43_Model::class.java)
            "44" -> gson.fromJson(replaceTemplate, Water_44_Model::class.java)
            "45" -> gson.fromJson(replaceTemplate, Water_45_Model::class.java)
            "46" -> gson.fromJson(replaceTemplate, Water_46_Model::class.java)
            "47" -> gson.fromJson(replaceTemplate, Water_47_Model::class.java)
            "48" -> gson.fromJson(replaceTemplate, Water_48_Model::class.java)
            "49" -> gson.fromJson(replaceTemplate, Water_49_Model::class.java)
            "50" -> gson.fromJson(replaceTemplate, Water_50_Model::class.java)
            "51" -> gson.fromJson(replaceTemplate, Water_51_Model::class.java)
            "52" -> gson.fromJson(replaceTemplate, Water_52_Model::class.java)
            "53" -> gson.fromJson(replaceTemplate, Water_53_Model::class.java)
            "54" -> gson.fromJson(replaceTemplate, Water_54_Model::class.java)
            "55" -> gson.fromJson(replaceTemplate, Water_55_Model::class.java)
            "56" -> gson.fromJson(replaceTemplate, Water_56_Model::class.java)
            "57" -> gson.fromJson(replaceTemplate, Water_57_Model::class.java)
            "58" -> gson.fromJson(replaceTemplate, Water_58_Model::class.java)
            "59" -> gson.fromJson(replaceTemplate, Water_59_Model::class.java)
            "60" -> gson.fromJson(replaceTemplate, Water_60_Model::class.java)
            "61" -> gson.fromJson(replaceTemplate, Water_61_Model::class.java)
            "62" -> gson.fromJson(replaceTemplate, Water_62_Model::class.java)
            "63" -> gson.fromJson(replaceTemplate, Water_63_Model::class.java)
            "64" -> gson.fromJson(replaceTemplate, Water_64_Model::class.java)
            "65" -> gson.fromJson(replaceTemplate, Water_65_Model::class.java)
            "66" -> gson.fromJson(replaceTemplate, Water_66_Model::class.java)
            "67" -> gson.fromJson(replaceTemplate, Water_67_Model::class.java)
            "68" -> gson.fromJson(replaceTemplate, Water_68_Model::class.java)
            "69" -> gson.fromJson(replaceTemplate, Water_69_Model::class.java)
            "70" -> gson.fromJson(replaceTemplate, Water_70_Model::class.java)
            "71" -> gson.fromJson(replaceTemplate, Water_71_Model::class.java)
            "72" -> gson.fromJson(replaceTemplate, Water_72_Model::class.java)
            "73" -> gson.fromJson(replaceTemplate, Water_73_Model::class.java)
            "74" -> gson.fromJson(replaceTemplate, Water_74_Model::class.java)
            "75" -> gson.fromJson(replaceTemplate, Water_75_Model::class.java)
            "76" -> gson.fromJson(replaceTemplate, Water_76_Model::class.java)
            "77" -> gson.fromJson(replaceTemplate, Water_77_Model::class.java)
            "78" -> gson.fromJson(replaceTemplate, Water_78_Model::class.java)
            "79" -> gson.fromJson(replaceTemplate, Water_79_Model::class.java)
            "80" -> gson.fromJson(replaceTemplate, Water_80_Model::class.java)
            "81" -> gson.fromJson(replaceTemplate, Water_81_Model::class.java)
            "82" -> gson.fromJson(replaceTemplate, Water_82_Model::class.java)
            "83" -> gson.fromJson(replaceTemplate, Water_83_Model::class.java)
            "84" -> gson.fromJson(replaceTemplate, Water_84_Model::class.java)
            "85" -> gson.fromJson(replaceTemplate, Water_85_Model::class.java)
            "86" -> gson.fromJson(replaceTemplate, Water_86_Model::class.java)
            "87" -> gson.fromJson(replaceTemplate, Water_87_Model::class.java)
            "88" -> gson.fromJson(replaceTemplate, Water_88_Model::class.java)
            "89" -> gson.fromJson(replaceTemplate, Water_89_Model::class.java)
            "90" -> gson.fromJson(replaceTemplate, Water_90_Model::class.java)
            "91" -> gson.fromJson(replaceTemplate, Water_91_Model::class.java)
            "92" -> gson.fromJson(replaceTemplate, Water_92_Model::class.java)
            "93" -> gson.fromJson(replaceTemplate, Water_93_Model::class.java)
            "94" -> gson.fromJson(replaceTemplate, Water_94_Model::class.java)
            "95" -> gson.fromJson(replaceTemplate, Water_95_Model::class.java)
            "96" -> gson.fromJson(replaceTemplate, Water_96_Model::class.java)
            "97" -> gson.fromJson(replaceTemplate, Water_97_Model::class.java)
            "98" -> gson.fromJson(replaceTemplate, Water_98_Model::class.java)
            "99" -> gson.fromJson(replaceTemplate, Water_99_Model::class.java)
            "100" -> gson.fromJson(replaceTemplate, Water_100_Model::class.java)
            "101" -> gson.fromJson(replaceTemplate, Water_101_Model::class.java)
            "102" -> gson.fromJson(replaceTemplate, Water_102_Model::class.java)
            "103" -> gson.fromJson(replaceTemplate, Water_103_Model::class.java)
            "104" -> gson.fromJson(replaceTemplate, Water_104_Model::class.java)
            "105" -> gson.fromJson(replaceTemplate, Water_105_Model::class.java)
            "106" -> gson.fromJson(replaceTemplate, Water_106_Model::class.java)
            "107" -> gson.fromJson(replaceTemplate, Water_107_Model::class.java)
            "108" -> gson.fromJson(replaceTemplate, Water_108_Model::class.java)
            "109" -> gson.fromJson(replaceTemplate, Water_109_Model::class.java)
            "110" -> gson.fromJson(replaceTemplate, Water_110_Model::class.java)
            "111" -> gson.fromJson(replaceTemplate, Water_111_Model::class.java)
            "112" -> gson.fromJson(replaceTemplate, Water_112_Model::class.java)
            "113" -> gson.fromJson(replaceTemplate, Water_113_Model::class.java)
            "114" -> gson.fromJson(replaceTemplate, Water_114_Model::class.java)
            "115" -> gson.fromJson(replaceTemplate, Water_115_Model::class.java)
            "116" -> gson.fromJson(replaceTemplate, Water_116_Model::class.java)
            "117" -> gson.fromJson(replaceTemplate, Water_117_Model::class.java)
            "118" -> gson.fromJson(replaceTemplate, Water_118_Model::class.java)
            "119" -> gson.fromJson(replaceTemplate, Water_119_Model::class.java)
            "11_1" -> gson.fromJson(replaceTemplate, Water_11_1_Model::class.java)
            "11_2" -> gson.fromJson(replaceTemplate, Water_11_2_Model::class.java)
            "11_3" -> gson.fromJson(replaceTemplate, Water_11_3_Model::class.java)
            "11_4" -> gson.fromJson(replaceTemplate, Water_11_4_Model::class.java)
            "11_5" -> gson.fromJson(replaceTemplate, Water_11_5_Model::class.java)
            "11_6" -> gson.fromJson(replaceTemplate, Water_11_6_Model::class.java)
            "11_7" -> gson.fromJson(replaceTemplate, Water_11_7_Model::class.java)
            "11_8" -> gson.fromJson(replaceTemplate, Water_11_8_Model::class.java)
            "11_9" -> gson.fromJson(replaceTemplate, Water_11_9_Model::class.java)
            "11_10" -> gson.fromJson(replaceTemplate, Water_11_10_Model::class.java)
            "13_1" -> gson.fromJson(replaceTemplate, Water_13_1_Model::class.java)
            "13_2" -> gson.fromJson(replaceTemplate, Water_13_2_Model::class.java)
            "13_3" -> gson.fromJson(replaceTemplate, Water_13_3_Model::class.java)
            "15_1" -> gson.fromJson(replaceTemplate, Water_15_1_Model::class.java)
            "16_1" -> gson.fromJson(replaceTemplate, Water_16_1_Model::class.java)
            "17_1" -> gson.fromJson(replaceTemplate, Water_17_1_Model::class.java)
            "24_1" -> gson.fromJson(replaceTemplate, Water_24_1_Model::class.java)
            "35_1" -> gson.fromJson(replaceTemplate, Water_35_1_Model::class.java)
            "41_1" -> gson.fromJson(replaceTemplate, Water_41_1_Model::class.java)
            "57_1" -> gson.fromJson(replaceTemplate, Water_57_1_Model::class.java)
            "57_2" -> gson.fromJson(replaceTemplate, Water_57_2_Model::class.java)
            "58_1" -> gson.fromJson(replaceTemplate, Water_58_1_Model::class.java)
            "101_1" -> gson.fromJson(replaceTemplate, Water_101_1_Model::class.java)
            else -> null
        }
    }

    /**
     * 根据id创建对应model
     */
    fun createWaterModel(tid: String): BaseWaterModel? {
        // Same id normalisation as parseWaterModel, but returns a freshly built model with its
        // default field values instead of one read from JSON, or null for an unknown id. Each call
        // makes a new instance, and nothing here stores it in currentWaterModel.
        return when (tid.replace(".", "_")) {
            "1" -> Water_1_Model()
            "2" -> Water_2_Model()
            "3" -> Water_3_Model()
            "4" -> Water_4_Model()
            "5" -> Water_5_Model()
            "6" -> Water_6_Model()
            "7" -> Water_7_Model()
            "8" -> Water_8_Model()
            "9" -> Water_9_Model()
            "10" -> Water_10_Model()
            "11" -> Water_11_Model()
            "12" -> Water_12_Model()
            "13" -> Water_13_Model()
            "14" -> Water_14_Model()
            "15" -> Water_15_Model()
            "16" -> Water_16_Model()
            "17" -> Water_17_Model()
            "18" -> Water_18_Model()
            "19" -> Water_19_Model()
            "20" -> Water_20_Model()
            "21" -> Water_21_Model()
            "22" -> Water_22_Model()
            "23" -> Water_23_Model()
            "24" -> Water_24_Model()
            "25" -> Water_25_Model()
            "26" -> Water_26_Model()
            "27" -> Water_27_Model()
            "28" -> Water_28_Model()
            "29" -> Water_29_Model()
            "30" -> Water_30_Model()
            "31" -> Water_31_Model()
            "32" -> Water_32_Model()
            "33" -> Water_33_Model()
            "34" -> Water_34_Model()
            "35" -> Water_35_Model()
            "36" -> Water_36_Model()
            "37" -> Water_37_Model()
            "38" -> Water_38_Model()
            "39" -> Water_39_Model()
            "40" -> Water_40_Model()
            "41" -> Water_41_Model()
            "42" -> Water_42_Model()
            "43" -> Water_43_Model()
            "44" -> Water_44_Model()
            "45" -> Water_45_Model()
            "46" -> Water_46_Model()
            "47" -> Water_47_Model()
            "48" -> Water_48_Model()
            "49" -> Water_49_Model()
            "50" -> Water_50_Model()
            "51" -> Water_51_Model()
            "52" -> Water_52_Model()
            "53" -> Water_53_Model()
            "54" -> Water_54_Model()
            "55" -> Water_55_Model()
            "56" -> Water_56_Model()
            "57" -> Water_57_Model()
            "58" -> Water_58_Model()
            "59" -> Water_59_Model()
            "60" -> Water_60_Model()
            "61" -> Water_61_Model()
            "62" -> Water_62_Model()
            "63" -> Water_63_Model()
            "64" -> Water_64_Model()
            "65" -> Water_65_Model()
            "66" -> Water_66_Model()
            "67" -> Water_67_Model()
            "68" -> Water_68_Model()
            "69" -> Water_69_Model()
            "70" -> Water_70_Model()
            "71" -> Water_71_Model()
            "72" -> Water_72_Model()
            "73" -> Water_73_Model()
            "74" -> Water_74_Model()
            "75" -> Water_75_Model()
            "76" -> Water_76_Model()
            "77" -> Water_77_Model()
            "78" -> Water_78_Model()
            "79" -> Water_79_Model()
            "80" -> Water_80_Model()
            "81" -> Water_81_Model()
            "82" -> Water_82_Model()
            "83" -> Water_83_Model()
            "84" -> Water_84_Model()
            "85" -> Water_85_Model()
            "86" -> Water_86_Model()
            "87" -> Water_87_Model()
            "88" -> Water_88_Model()
            "89" -> Water_89_Model()
            "90" -> Water_90_Model()
            "91" -> Water_91_Model()
            "92" -> Water_92_Model()
            "93" -> Water_93_Model()
            "94" -> Water_94_Model()
            "95" -> Water_95_Model()
            "96" -> Water_96_Model()
            "97" -> Water_97_Model()
            "98" -> Water_98_Model()
            "99" -> Water_99_Model()
            "100" -> Water_100_Model()
            "101" -> Water_101_Model()
            "102" -> Water_102_Model()
            "103" -> Water_103_Model()
            "104" -> Water_104_Model()
            "105" -> Water_105_Model()
            "106" -> Water_106_Model()
            "107" -> Water_107_Model()
            "108" -> Water_108_Model()
            "109" -> Water_109_Model()
            "110" -> Water_110_Model()
            "111" -> Water_111_Model()
            "112" -> Water_112_Model()
            "113" -> Water_113_Model()
            "114" -> Water_114_Model()
            "115" -> Water_115_Model()
            "116" -> Water_116_Model()
            "117" -> Water_117_Model()
            "118" -> Water_118_Model()
            "119" -> Water_119_Model()
            "11_1" -> Water_11_1_Model()
            "11_2" -> Water_11_2_Model()
            "11_3" -> Water_11_3_Model()
            "11_4" -> Water_11_4_Model()
            "11_5" -> Water_11_5_Model()
            "11_6" -> Water_11_6_Model()
            "11_7" -> Water_11_7_Model()
            "11_8" -> Water_11_8_Model()
            "11_9" -> Water_11_9_Model()
            "11_10" -> Water_11_10_Model()
            "13_1" -> Water_13_1_Model()
            "13_2" -> Water_13_2_Model()
            "13_3" -> Water_13_3_Model()
            "15_1" -> Water_15_1_Model()
            "16_1" -> Water_16_1_Model()
            "17_1" -> Water_17_1_Model()
            "24_1" -> Water_24_1_Model()
            "35_1" -> Water_35_1_Model()
            "41_1" -> Water_41_1_Model()
            "57_1" -> Water_57_1_Model()
            "57_2" -> Water_57_2_Model()
            "58_1" -> Water_58_1_Model()
            "101_1" -> Water_101_1_Model()
            else -> null
        }
    }

    /**
     * model match
     */
    fun matchesLibraryModel(item: BaseWaterModel, watermarkLibraryModel: WatermarkLibraryModel): Boolean {
        // Takes the template id out of the library image name: the part after the first underscore
        // up to the last ".png". Example: "water_11_3.png" gives "11_3", which splits to
        // ["11","3"] and joins as "11.3". The name must contain ".png", since lastIndexOf returns
        // -1 otherwise and substring throws; with no underscore the cut starts at index 0.
        val model = watermarkLibraryModel.img.substring(
            watermarkLibraryModel.img.indexOf("_") + 1,
            watermarkLibraryModel.img.lastIndexOf(".png")
        ).split("_").let {
            // One part is a plain id and two parts become a dotted sub-id; three or more parts
            // yield an empty id.
            when (it.size) {
                1 -> {
                    it[0]
                }
                2 -> {
                    it[0] + "." + it[1]
                }
                else -> ""
            }
        }
        // Plain string equality, so the dotted form built above must match the spelling stored in
        // item.id.
        return item.id == model
    }


    /**
     * get id by xml name
     */
    fun parseWatermarkName(xmlName: String): String {
        // Same extraction as matchesLibraryModel, returned instead of compared. The guard only
        // checks that "_" and "png" appear somewhere: "water_24_1.png" yields "24.1",
        // "w_1_2_3.png" yields "" because it has three parts, and a name without "png" yields ""
        // at once.
        val o = if (xmlName.contains("_") && xmlName.contains("png")) {
            val handelName = xmlName.substring(xmlName.indexOf("_") + 1, xmlName.lastIndexOf(".png"))
            handelName.split("_").let {
                when (it.size) {
                    1 -> {
                        it[0]
                    }
                    2 -> {
                        it[0] + "." + it[1]
                    }
                    else -> ""
                }
            }
        } else ""
        return o
    }

    /**
     * 是否属于17、27、103号水印模型
     */
    fun isGroupOneModel(model: BaseWaterModel): Boolean {
        // Checks the runtime type with is, so an instance of a subclass of any of these three
        // models also returns true.
        return when (model) {
            is Water_103_Model, is Water_27_Model, is Water_17_Model -> {
                true
            }
            else -> false
        }
    }

    /**
     * Replaces a TextView's text and, if asked, flashes it. When the new text's string form equals
     * the current one, nothing at all happens, so repeating a value neither restyles nor
     * re-animates it. setLabeledText depends on that and sets its spans directly when the string
     * is unchanged.
     */
    fun setTextAnimated(textView: TextView, s: CharSequence?, isAnimate: Boolean) {
        if (textView.text.toString() != s.toString()) {

            textView.text = s

            // The placeholder is detected by exact equality with DataUtils.getPlaceholderText().
            // It is recoloured and switched to font 1 before the animation step, so an animated
            // placeholder also ends up grey.
            if (s.toString() == DataUtils.getPlaceholderText()) {
                // 占位文字使用灰色与默认字体
                textView.setTextColor(Color.parseColor("#949494"))
                applyFont(1, textView)
            }

            if (!isAnimate) {
                return
            }
            // The colours are captured after any placeholder recolouring, so the end listener
            // restores grey for a placeholder and the caller's colour otherwise; taking the whole
            // ColorStateList keeps the pressed and disabled colours too.
            val colorStateList = textView.textColors
            // The text shows teal_200 only while it flashes; the listener below puts the saved
            // colours back.
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.teal_200
                )
            )

            val animatorSet = AnimatorSet()
            // Alpha runs 0.5, 1, 0.5, 1: two pulses that end fully opaque, so the view is left
            // visible.
            val objectAnimator = ObjectAnimator.ofFloat(
                textView, "alpha", 0.5f, 1.0f, 0.5f, 1.0f
            )
            // The listener sits on the child animator, so the colour comes back when that animator
            // finishes.
            objectAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后恢复原文字颜色
                    textView.setTextColor(colorStateList)
                }
            })
            animatorSet.play(objectAnimator)
            // The duration set on the AnimatorSet also applies to its child, so the run lasts 2000
            // ms: three segments of about 667 ms between its four alpha values.
            animatorSet.duration = 2000
            animatorSet.start()
        }
    }

    /**
     * Sets the same asset font on each given view. The entry is looked up again for every view,
     * and a new Typeface is built from assets/font/<content> each time. When FontLibrary has no
     * entry for id, the views keep their typeface; Typeface.createFromAsset throws if the named
     * asset is not there.
     */
    fun applyFont(id: Int, vararg textViews: TextView) {
        textViews.forEach { tv ->
            val value = FontLibrary.getFontInfo(id)
            value?.let {
                tv.typeface =
                    Typeface.createFromAsset(
                        tv.context.resources.assets,
                        "font/${value.content}"
                    )
            }
        }
    }

    /**
     * Applies one colour and one size to each view. Color.parseColor accepts #RRGGBB or #AARRGGBB
     * and throws IllegalArgumentException otherwise; the loop then stops, and views already
     * handled keep the change. Assigning textSize calls setTextSize(float), which takes sp, while
     * reading textSize back gives pixels.
     */
    fun styleTextColorSize(
        size: Float,
        color: String,
        vararg texts: TextView
    ) {
        texts.forEach {
            it.setTextColor(Color.parseColor(color))
            it.textSize = size
        }
    }

    /**
     * 是否属于56、57号水印模型
     */
    fun isGroupTwoModel(model: BaseWaterModel): Boolean {
        // Runtime type check like isGroupOneModel, for Water_56_Model, Water_57_Model and their
        // subclasses.
        return when (model) {
            is Water_56_Model, is Water_57_Model -> {
                true
            }
            else -> false
        }
    }

    /**
     * Colour only; a bad hex string throws as in styleTextColorSize.
     */
    fun setTextColorHex(color: String, vararg texts: TextView) {
        texts.forEach { it.setTextColor(Color.parseColor(color)) }
    }

    /**
     * Size only, read as sp by TextView.setTextSize(float).
     */
    fun setTextSizeAll(size: Float, vararg texts: TextView) {
        texts.forEach { it.textSize = size }
    }

    /**
     * 修正数值字符串：小数部分不足两位时补0，再截取小数点后4位
     */
    @JvmStatic
    fun formatRate(rateStr: String): String {
        // Pads or cuts the fraction to between two and four digits, never rounding. Examples:
        // "3.5" gives "3.50", "12.345678" gives "12.3456", and "7" has no dot, so it comes back
        // unchanged.
        return if (rateStr.contains(".")) {
            val indexOfOne = rateStr.indexOf(".")
            // up is the integer part with its dot, e.g. "12." for "12.345678".
            val up = rateStr.substring(0, indexOfOne + 1)
            // Taking out up leaves the fraction digits, "345678" in that example.
            var below = rateStr.replace(up, "")
            // One zero is added to a single digit, so "5" becomes "50".
            if (below.length < 2) below += "0"
            val moreU = rateStr.substring(0, indexOfOne)
            // Keeps at most the first four decimal digits, truncating rather than rounding.
            val moreD = below.take(4)
            moreU + "." + moreD
        } else rateStr
    }

    /**
     * 设置View的宽高，为0时不修改
     */
    fun setViewSize(view: View, width: Int = 0, height: Int = 0) {
        // Zero means "keep the current value" for either dimension, so this cannot set a size of
        // 0, while negative constants such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass
        // through. The view must already have layout params, since they are read and changed in
        // place.
        val layoutParams = view.layoutParams
        if (height != 0) {
            layoutParams.height = height
        }
        if (width != 0) {
            layoutParams.width = width
        }
        // Assigning the params back is what makes the view request a new layout; changing the
        // fields alone would not.
        view.layoutParams = layoutParams
    }

    /**
     * Narrows a TextView to the measured width of s when it is wider; it never widens. width is
     * the laid-out width, 0 before the first layout, so an earlier call does nothing. The measure
     * uses the current paint, so font and size must be set first, and toInt truncates it, e.g.
     * 120.7 px gives 120.
     */
    fun shrinkWidthToText(texts: TextView, s: String) {
        val textWidth = texts.paint.measureText(s)
        if (texts.width > textWidth) {
            texts.width = textWidth.toInt()
        }
    }

    /**
     * 动态设置图片颜色
     */
    fun tintImages(color: String, vararg img: ImageView) {
        // setColorFilter(int) tints with PorterDuff SRC_ATOP, so the colour replaces the image's
        // colours while keeping its transparent areas.
        img.forEach {
            it.setColorFilter(Color.parseColor(color))
        }
    }

    /**
     * 获取字体
     */
    fun loadTypeface(id: Int, context: Context): Typeface? {
        // Same lookup and asset path as applyFont, but the Typeface is returned instead of
        // applied: null when FontLibrary has no entry for id, and a new Typeface on every call.
        return FontLibrary.getFontInfo(id)?.let {
            Typeface.createFromAsset(
                context.resources.assets,
                "font/${it.content}"
            )
        }
    }

    /**
     * 字体阴影修改
     */
    fun setShadowWithColor(
        radius: Float, deX: Float, deY: Float,
        color: String, vararg textViews: TextView
    ) {
        // One shadow for every view, with offsets and radius in pixels; a radius of 0 removes the
        // shadow layer.
        textViews.forEach {
            it.setShadowLayer(radius, deX, deY, Color.parseColor(color))
        }
    }

    fun setShadowWithResColor(
        radius: Float, deX: Float, deY: Float,
        color: Int, vararg textViews: TextView
    ) {
        // The colour here is a resource id resolved through each view's own context, so a
        // theme-dependent colour follows that view's theme.
        textViews.forEach {
            it.setShadowLayer(radius, deX, deY, ContextCompat.getColor(it.context, color))
        }
    }

    /**
     * TextView设置悬挂缩进：换行后的内容与标题后的内容对齐
     */
    fun setLabeledText(textView: TextView, label: String, after: String?, isAnim: Boolean = false) {
        // Builds a hanging indent: the first line starts at 0 and every wrapped line is indented
        // by the label's width, so continuation text lines up under the text after the label. A
        // null after shows just the label.
        val t1 = label + if (after == null) "" else after
        val spannableString = SpannableString(t1)
        // The indent is the label measured with the view's current paint and rounded up, e.g. 47.3
        // px gives 48 px, so wrapped lines never sit left of the first line's text; font and size
        // must already be set.
        val leadingMarginSpanStandard =
            LeadingMarginSpan.Standard(0, ceil(textView.paint.measureText(label).toDouble()).toInt())
        spannableString.setSpan(
            leadingMarginSpanStandard,
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // setTextAnimated does nothing when the string is unchanged, so the spannable is set
        // directly here; otherwise the span would never reach text that is already shown.
        if (textView.text.toString() == t1) {
            textView.text = spannableString
        } else {
            setTextAnimated(textView, spannableString, isAnim)
        }
    }

    /**
     * 空字符串返回固定字符串
     */
    fun orDefault(str: String?, hint: String) = if (str.isNullOrEmpty()) hint else str

    /**
     * 拆分
     */
    fun spaceOutText(value: String, space: String): String {
        // Only two-character values change, by putting space between the characters: "AB" with "
        // " gives "A  B". Every other length comes back unchanged.
        return StringBuffer(value).also {
            if (value.length == 2) {
                it.insert(1, space)
            }
        }.toString()
    }

    /**
     * 根据模板布局计算显示尺寸
     * @param waterStyle 为3且CameraConfig.mode为0时，部分模板使用完整尺寸
     */
    fun computeScaledSize(template: Int, context: Context, waterStyle: Int = 0): Int {
        // Gives a template layout a size as a fraction of DisplayUtils.getBaseSize, cut to Int,
        // e.g. base 99 on template 25 gives 99 × 0.55 = 54.45, which becomes 54.
        val defTextSize = DisplayUtils.getBaseSize(context)
        // f lets templates 91, 17, 17.1, 40 and 64 use the full base size when waterStyle is 3 and
        // CameraConfig.mode is 0; every other template ignores waterStyle.
        val f = waterStyle == 3 && CameraConfig.mode == 0
        // Compares layout resource ids, so the caller must pass an R.layout value such as one from
        // getTemplateLayoutId, not a template number. Ids not listed, 0 included, get the full
        // base size. A layout belongs in one group only, because when takes the first match.
        return when (template) {
            R.layout.watermark_template_10, R.layout.watermark_template_101, R.layout.watermark_template_101_1,
            R.layout.watermark_template_105, R.layout.watermark_template_110, R.layout.watermark_template_13,
            R.layout.watermark_template_13_2, R.layout.watermark_template_13_3, R.layout.watermark_template_22,
            R.layout.watermark_template_23, R.layout.watermark_template_51, R.layout.watermark_template_55,
            R.layout.watermark_template_6, R.layout.watermark_template_9 ->
                (defTextSize * 0.7).toInt()

            R.layout.watermark_template_100, R.layout.watermark_template_106, R.layout.watermark_template_107,
            R.layout.watermark_template_25, R.layout.watermark_template_26, R.layout.watermark_template_34,
            R.layout.watermark_template_38, R.layout.watermark_template_39, R.layout.watermark_template_41,
            R.layout.watermark_template_41_1, R.layout.watermark_template_42, R.layout.watermark_template_48,
            R.layout.watermark_template_49, R.layout.watermark_template_57, R.layout.watermark_template_57_1,
            R.layout.watermark_template_57_2, R.layout.watermark_template_68, R.layout.watermark_template_81,
            R.layout.watermark_template_85, R.layout.watermark_template_98 ->
                (defTextSize * 0.55).toInt()

            R.layout.watermark_template_102, R.layout.watermark_template_117, R.layout.watermark_template_119 ->
                (defTextSize * 0.75).toInt()

            R.layout.watermark_template_103, R.layout.watermark_template_14, R.layout.watermark_template_15_1,
            R.layout.watermark_template_18, R.layout.watermark_template_19, R.layout.watermark_template_21,
            R.layout.watermark_template_27, R.layout.watermark_template_28, R.layout.watermark_template_31,
            R.layout.watermark_template_46, R.layout.watermark_template_52, R.layout.watermark_template_54,
            R.layout.watermark_template_62, R.layout.watermark_template_69, R.layout.watermark_template_84,
            R.layout.watermark_template_97 ->
                (defTextSize * 0.6).toInt()

            R.layout.watermark_template_104, R.layout.watermark_template_67, R.layout.watermark_template_79 ->
                (defTextSize * 0.4).toInt()

            // 0.9f is a Float, so the product is a Float before toInt; with base 100 the result is
            // 90.
            R.layout.watermark_template_11, R.layout.watermark_template_11_1, R.layout.watermark_template_11_10,
            R.layout.watermark_template_11_2, R.layout.watermark_template_11_3, R.layout.watermark_template_11_4,
            R.layout.watermark_template_11_5, R.layout.watermark_template_11_6, R.layout.watermark_template_11_7,
            R.layout.watermark_template_11_8, R.layout.watermark_template_11_9 ->
                (defTextSize * 0.9f).toInt()

            // With base 100: 100 when f is true, 50 otherwise.
            R.layout.watermark_template_91 -> if (f) {
                defTextSize
            } else {
                (defTextSize * 0.5).toInt()
            }

            R.layout.watermark_template_114, R.layout.watermark_template_13_1, R.layout.watermark_template_15,
            R.layout.watermark_template_3, R.layout.watermark_template_33, R.layout.watermark_template_35,
            R.layout.watermark_template_36, R.layout.watermark_template_4, R.layout.watermark_template_44,
            R.layout.watermark_template_45, R.layout.watermark_template_5, R.layout.watermark_template_59,
            R.layout.watermark_template_60, R.layout.watermark_template_65, R.layout.watermark_template_66,
            R.layout.watermark_template_71, R.layout.watermark_template_74, R.layout.watermark_template_75,
            R.layout.watermark_template_76, R.layout.watermark_template_83, R.layout.watermark_template_86,
            R.layout.watermark_template_87, R.layout.watermark_template_89, R.layout.watermark_template_92,
            R.layout.watermark_template_95 ->
                (defTextSize * 0.5).toInt()

            R.layout.watermark_template_37, R.layout.watermark_template_30, R.layout.watermark_template_72,
            R.layout.watermark_template_53, R.layout.watermark_template_12, R.layout.watermark_template_99,
            R.layout.watermark_template_56, R.layout.watermark_template_80, R.layout.watermark_template_50 ->
                (defTextSize * 0.65).toInt()

            R.layout.watermark_template_8, R.layout.watermark_template_16, R.layout.watermark_template_7,
            R.layout.watermark_template_16_1, R.layout.watermark_template_32, R.layout.watermark_template_47,
            R.layout.watermark_template_90 ->
                (defTextSize * 0.8).toInt()

            // With base 100: the full 100 when f is true, else 58.
            R.layout.watermark_template_17, R.layout.watermark_template_17_1, R.layout.watermark_template_40,
            R.layout.watermark_template_64 -> if (f) {
                defTextSize
            } else {
                (defTextSize * 0.58).toInt()
            }

            R.layout.watermark_template_2, R.layout.watermark_template_29, R.layout.watermark_template_63,
            R.layout.watermark_template_70, R.layout.watermark_template_73, R.layout.watermark_template_93 ->
                (defTextSize * 0.45).toInt()

            // Template 20 adds DisplayUtils.dp2px(context, 20f) on top of 0.7 × base, so it grows
            // by a fixed amount instead of only by the factor.
            R.layout.watermark_template_20 -> (defTextSize * 0.7).toInt() + DisplayUtils.dp2px(context, 20f)

            else -> defTextSize
        }
    }

    /**
     * 设置阴影 轻柔阴影
     */
    fun setShadowSmall(vararg textViews: TextView) {
        // Soft shadow: radius 0.6 px, moved 0.6 px down, colour gray_9 resolved from each view's
        // context.
        textViews.forEach {
            it.setShadowLayer(0.6f, 0f, 0.6f, ContextCompat.getColor(it.context, R.color.gray_9))
        }
    }

    /**
     * 设置阴影 长阴影
     */
    fun setShadowLarge(vararg textViews: TextView) {
        // Radius 2 px and 2 px downward, in color_8C8D8E.
        textViews.forEach {
            it.setShadowLayer(2f, 0f, 2f, ContextCompat.getColor(it.context, R.color.color_8C8D8E))
        }
    }

    /**
     * 设置阴影 向右偏移
     */
    fun setShadowOffsetRight(vararg textViews: TextView) {
        // Moves the shadow 3 px right and 1 px down with a 1 px radius.
        textViews.forEach {
            it.setShadowLayer(1f, 3f, 1f, ContextCompat.getColor(it.context, R.color.color_8C8D8E))
        }
    }

    /**
     * 设置阴影 细阴影
     */
    fun setShadowThin(vararg textViews: TextView) {
        // Same colour as the large shadow but a 1 px radius and a 1 px drop.
        textViews.forEach {
            it.setShadowLayer(1f, 0f, 1f, ContextCompat.getColor(it.context, R.color.color_8C8D8E))
        }
    }

    /**
     * 清除阴影
     */
    fun clearShadow(vararg textViews: TextView) {
        // A zero radius removes the shadow layer, so the transparent colour has no visible effect.
        textViews.forEach {
            it.setShadowLayer(0f, 0f, 0f, ContextCompat.getColor(it.context, R.color.transparent))
        }
    }

    /**
     * 透明背景设置
     */
    fun createGradientBackground(color: Int, corners: FloatArray?, isInsert: String = ""): GradientDrawable {
        // A rectangle with a solid colour; when isInsert is set, the solid colour is replaced by a
        // left-to-right gradient of isInsert at two alpha levels.
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        // cornerRadii takes four pairs of x and y radii starting top-left and going clockwise;
        // null leaves no per-corner radii.
        gd.cornerRadii = corners
        gd.setColor(color)
        //可以修改默认的透明度： "00" ~ "ff"
        if (isInsert.isNotEmpty()) {
            // isInsert must be "#RRGGBB": the alpha pair goes in after the "#", so "#FF0000"
            // becomes "#8CFF0000" and "#26FF0000". A string of any other shape, such as #AARRGGBB,
            // gives a value Color.parseColor rejects.
            val strC = StringBuffer(isInsert)
            val strC2 = StringBuffer(isInsert)
            strC.insert(1, "8C")
            strC2.insert(1, "26")
            val colors = intArrayOf(
                Color.parseColor(strC.toString()),
                Color.parseColor(strC2.toString())
            )
            // Setting colors makes the drawable paint the gradient instead of the color given by
            // setColor above.
            gd.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gd.colors = colors
        }
        return gd
    }

    /**
     * 当前模板的排版模式：1 或 2
     */
    fun getTemplateMode(): Int {
        // Returns 2 when any of the mode-two, mode-two-alt or azure styles is active, and 1
        // otherwise.
        return if (!TemplateState.isModeTwoStyle() && !TemplateState.isAzureStyle() &&
            !TemplateState.isModeTwoAltStyle()
        ) 1 else 2
    }

    /**
     * 2 only for the bright-blue style, else 1.
     */
    fun getBlueMode(): Int = if (TemplateState.isBrightBlueStyle()) 2 else 1

    /**
     * True for each layout listed below; watermark_template_1, and any value not among these
     * layouts, such as the 0 from getLayoutIdByResId, gives false.
     */
    fun isKnownTemplate(layoutId: Int): Boolean {
        return when (layoutId) {
            R.layout.watermark_template_2,
            R.layout.watermark_template_3,
            R.layout.watermark_template_4,
            R.layout.watermark_template_5,
            R.layout.watermark_template_6,
            R.layout.watermark_template_7,
            R.layout.watermark_template_8,
            R.layout.watermark_template_9,
            R.layout.watermark_template_10,
            R.layout.watermark_template_11,
            R.layout.watermark_template_12,
            R.layout.watermark_template_13,
            R.layout.watermark_template_14,
            R.layout.watermark_template_15,
            R.layout.watermark_template_16,
            R.layout.watermark_template_17,
            R.layout.watermark_template_18,
            R.layout.watermark_template_19,
            R.layout.watermark_template_20,
            R.layout.watermark_template_21,
            R.layout.watermark_template_22,
            R.layout.watermark_template_23,
            R.layout.watermark_template_24,
            R.layout.watermark_template_25,
            R.layout.watermark_template_26,
            R.layout.watermark_template_27,
            R.layout.watermark_template_28,
            R.layout.watermark_template_29,
            R.layout.watermark_template_30,
            R.layout.watermark_template_31,
            R.layout.watermark_template_32,
            R.layout.watermark_template_33,
            R.layout.watermark_template_34,
            R.layout.watermark_template_35,
            R.layout.watermark_template_36,
            R.layout.watermark_template_37,
            R.layout.watermark_template_38,
            R.layout.watermark_template_39,
            R.layout.watermark_template_40,
            R.layout.watermark_template_41,
            R.layout.watermark_template_42,
            R.layout.watermark_template_43,
            R.layout.watermark_template_44,
            R.layout.watermark_template_45,
            R.layout.watermark_template_46,
            R.layout.watermark_template_47,
            R.layout.watermark_template_48,
            R.layout.watermark_template_49,
            R.layout.watermark_template_50,
            R.layout.watermark_template_51,
            R.layout.watermark_template_52,
            R.layout.watermark_template_53,
            R.layout.watermark_template_54,
            R.layout.watermark_template_55,
            R.layout.watermark_template_56,
            R.layout.watermark_template_57,
            R.layout.watermark_template_58,
            R.layout.watermark_template_59,
            R.layout.watermark_template_60,
            R.layout.watermark_template_61,
            R.layout.watermark_template_62,
            R.layout.watermark_template_63,
            R.layout.watermark_template_64,
            R.layout.watermark_template_65,
            R.layout.watermark_template_66,
            R.layout.watermark_template_67,
            R.layout.watermark_template_68,
            R.layout.watermark_template_69,
            R.layout.watermark_template_70,
            R.layout.watermark_template_71,
            R.layout.watermark_template_72,
            R.layout.watermark_template_73,
            R.layout.watermark_template_74,
            R.layout.watermark_template_75,
            R.layout.watermark_template_76,
            R.layout.watermark_template_77,
            R.layout.watermark_template_78,
            R.layout.watermark_template_79,
            R.layout.watermark_template_80,
            R.layout.watermark_template_81,
            R.layout.watermark_template_82,
            R.layout.watermark_template_83,
            R.layout.watermark_template_84,
            R.layout.watermark_template_85,
            R.layout.watermark_template_86,
            R.layout.watermark_template_87,
            R.layout.watermark_template_88,
            R.layout.watermark_template_89,
            R.layout.watermark_template_90,
            R.layout.watermark_template_91,
            R.layout.watermark_template_92,
            R.layout.watermark_template_93,
            R.layout.watermark_template_94,
            R.layout.watermark_template_95,
            R.layout.watermark_template_96,
            R.layout.watermark_template_97,
            R.layout.watermark_template_98,
            R.layout.watermark_template_99,
            R.layout.watermark_template_100,
            R.layout.watermark_template_101,
            R.layout.watermark_template_102,
            R.layout.watermark_template_103,
            R.layout.watermark_template_104,
            R.layout.watermark_template_105,
            R.layout.watermark_template_106,
            R.layout.watermark_template_107,
            R.layout.watermark_template_108,
            R.layout.watermark_template_109,
            R.layout.watermark_template_110,
            R.layout.watermark_template_111,
            R.layout.watermark_template_112,
            R.layout.watermark_template_113,
            R.layout.watermark_template_114,
            R.layout.watermark_template_115,
            R.layout.watermark_template_116,
            R.layout.watermark_template_117,
            R.layout.watermark_template_118,
            R.layout.watermark_template_119,
            R.layout.watermark_template_11_1,
            R.layout.watermark_template_11_2,
            R.layout.watermark_template_11_3,
            R.layout.watermark_template_11_4,
            R.layout.watermark_template_11_5,
            R.layout.watermark_template_11_6,
            R.layout.watermark_template_11_7,
            R.layout.watermark_template_11_8,
            R.layout.watermark_template_11_9,
            R.layout.watermark_template_11_10,
            R.layout.watermark_template_13_1,
            R.layout.watermark_template_13_2,
            R.layout.watermark_template_13_3,
            R.layout.watermark_template_15_1,
            R.layout.watermark_template_16_1,
            R.layout.watermark_template_17_1,
            R.layout.watermark_template_24_1,
            R.layout.watermark_template_35_1,
            R.layout.watermark_template_41_1,
            R.layout.watermark_template_57_1,
            R.layout.watermark_template_57_2,
            R.layout.watermark_template_58_1,
            R.layout.watermark_template_101_1 -> true
            else -> false
        }
    }

    /**
     * Compares layout resource ids, not template numbers.
     */
    fun isTemplateGroupA(layoutId: Int): Boolean =
        layoutId == R.layout.watermark_template_63 || layoutId == R.layout.watermark_template_104

    /**
     * True for the layouts of templates 24, 24.1 and 43 only.
     */
    fun isTemplateGroupB(layoutId: Int): Boolean =
        layoutId == R.layout.watermark_template_24 || layoutId == R.layout.watermark_template_24_1 ||
            layoutId == R.layout.watermark_template_43

    /**
     * 通过反射读取 LengthFilter 的最大长度，读取异常时返回6
     */
    fun getMaxTextLength(textView: TextView): Int {
        // Stays -1 when the view has no LengthFilter.
        var length = -1
        try {
            // Every filter is checked, so with several LengthFilters the last one's limit wins.
            for (inputFilter in textView.filters) {
                if (inputFilter is InputFilter.LengthFilter) {
                    try {
                        // Reads the private mMax field by reflection. The three reflection
                        // failures caught below are logged with the filter's class name as tag and
                        // leave length unchanged, so such a failure returns -1 or an earlier
                        // filter's value, not 6.
                        val declaredField = inputFilter.javaClass.getDeclaredField("mMax")
                        declaredField.isAccessible = true
                        if (declaredField.isAccessible) {
                            length = declaredField.getInt(inputFilter)
                        }
                    } catch (e: IllegalAccessException) {
                        Log.w(inputFilter.javaClass.name, e)
                    } catch (e: IllegalArgumentException) {
                        Log.w(inputFilter.javaClass.name, e)
                    } catch (e: NoSuchFieldException) {
                        Log.w(inputFilter.javaClass.name, e)
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions other than the three caught above reach this, giving 6.
            return 6
        }
        return length
    }

    fun captureScreenSize(activity: Activity) {
        val point = Point()
        // getRealSize gives the whole display in pixels, bar areas included, in the current
        // rotation, so width and height swap when the device turns; isScreenSize compares them in
        // the same order.
        activity.windowManager.defaultDisplay.getRealSize(point)
        screenWidth = point.x
        screenHeight = point.y
    }

    /**
     * An explicit index picks from getWeatherIconList: 0 sunny, 1 overcast, 2 ella, 3 mist, 4
     * snow_icon, 5 placeholder_img. Any value other than those and -1 throws
     * IndexOutOfBoundsException; -1 takes the icon from the current weather text instead.
     */
    fun getWeatherDrawableRes(iconIndex: Int): Int {
        if (iconIndex != -1) {
            return getWeatherIconList()[iconIndex]
        }
        var icon = R.mipmap.sunny
        MyApplication.instance.weatherInfo?.let {
            val info = it.info
            // Only the first matching keyword counts, tested in the order 阴, 云, 雨, 雪, so "多云转雨"
            // picks ella because 云 is tested before 雨. With no match, or no weatherInfo, the icon
            // stays sunny.
            when {
                info.contains("阴") -> icon = R.mipmap.overcast
                info.contains("云") -> icon = R.mipmap.ella
                info.contains("雨") -> icon = R.mipmap.mist
                info.contains("雪") -> icon = R.mipmap.snow_icon
            }
        }
        return icon
    }

    /**
     * A new list on each call; the positions are the indexes that getWeatherDrawableRes accepts,
     * so reordering them changes what each index shows.
     */
    fun getWeatherIconList(): List<Int> {
        val result = ArrayList<Int>()
        result.add(R.mipmap.sunny)
        result.add(R.mipmap.overcast)
        result.add(R.mipmap.ella)
        result.add(R.mipmap.mist)
        result.add(R.mipmap.snow_icon)
        result.add(R.mipmap.placeholder_img)
        return result
    }

    /**
     * Null becomes an empty string, and every other value comes back as it is.
     */
    fun nullToEmpty(text: String?): String = text ?: ""

    /**
     * 按水印配置的宽度比例缩放宽度
     */
    fun applyParamWidthScale(width: Int, templateId: Int): Int {
        // Starts from the given width and multiplies by widthScale for each stored width entry
        // whose template maps to templateId, which is a layout resource id. Matching entries
        // compound, with toInt cutting after each step: 1000 × 0.8 gives 800, then × 0.5 gives
        // 400.
        var newWidth = width
        MyApplication.instance.getConfigInfo().widthInfoList.forEach {
            // getTemplateLayoutId runs with its legacy default, so an entry whose id is not in
            // that table counts as template 15 and scales that template's width.
            if (getTemplateLayoutId(it.waterId) == templateId) {
                newWidth = (newWidth*it.widthScale).toInt()
            }
        }
        return newWidth
    }

    /**
     * Another name for isScreenSize; this line and the next ones down to applyTextSizeColor behave
     * exactly like their targets, so changing a target changes each of its names.
     */
    fun matchesScreenSize(width: Int, height: Int) = isScreenSize(width, height)
    fun getSizeType() = getResolutionType()
    fun updateWaterText(waterId: Int, text: String) = saveWaterText(waterId, text)
    fun buildColorOptions(color: String, type: Int) = getColorList(color, type)
    fun measureScreenSize(activity: Activity) = captureScreenSize(activity)
    fun getWeatherIcon(iconIndex: Int) = getWeatherDrawableRes(iconIndex)
    fun getWeatherIcons() = getWeatherIconList()
    fun alignTitle(value: String, space: String) = spaceOutText(value, space)
    /**
     * Two overloads share this name but differ: with a leading Int they set the font, without one
     * they apply the soft shadow.
     */
    fun applyTextStyle(id: Int, vararg textViews: TextView) = applyFont(id, *textViews)
    fun applyTextStyle(vararg textViews: TextView) = setShadowSmall(*textViews)
    fun applyDiagramStyle(vararg textViews: TextView) = setShadowLarge(*textViews)
    /**
     * These four size-and-colour names all forward to styleTextColorSize, as does setTextStyle
     * further down.
     */
    fun setSizeAndColor(size: Float, color: String, vararg texts: TextView) = styleTextColorSize(size, color, *texts)
    fun setTextSizeColor(size: Float, color: String, vararg texts: TextView) = styleTextColorSize(size, color, *texts)
    fun setTextSizeAndColor(size: Float, color: String, vararg texts: TextView) = styleTextColorSize(size, color, *texts)
    fun applyTextSizeColor(size: Float, color: String, vararg texts: TextView) = styleTextColorSize(size, color, *texts)

    /**
     * Forwards to NumberUtils.setSize, not to setViewSize in this object.
     */
    fun setSize(view: View, width: Int, height: Int) = NumberUtils.setSize(view, width, height)

    /** The shooting-time and time rows offer highlighting on the colour-theme templates. */
    fun isShootTimeHighlight() = WatermarkUtils.isHighlightEnabled()
    /**
     * Same call as isShootTimeHighlight, so both rows read the same flag.
     */
    fun isTimeHighlight() = WatermarkUtils.isHighlightEnabled()

    /** The three-part (三联) title of template 17: bold, with the large shadow. */
    fun applySunscreenText(textView: TextView) {
        // Fake bold thickens the strokes through the paint, so it works with any typeface,
        // including one without a bold style.
        textView.paint.isFakeBoldText = true
        setShadowLarge(textView)
    }
    /**
     * Another name for styleTextColorSize.
     */
    fun setTextStyle(size: Float, color: String, vararg texts: TextView) = styleTextColorSize(size, color, *texts)
    /**
     * Forwards to createGradientBackground with the same arguments and the same empty default for
     * isInsert.
     */
    fun createRadiusDrawable(color: Int, corners: FloatArray?, isInsert: String = "") = createGradientBackground(color, corners, isInsert)
    /**
     * Shadow names: the soft, large, offset and thin variants forward to setShadowSmall,
     * setShadowLarge, setShadowOffsetRight and setShadowThin.
     */
    fun applyShadowSoft(vararg textViews: TextView) = setShadowSmall(*textViews)
    fun applyShadowLarge(vararg textViews: TextView) = setShadowLarge(*textViews)
    fun applyShadowOffset(vararg textViews: TextView) = setShadowOffsetRight(*textViews)
    fun applyShadowThin(vararg textViews: TextView) = setShadowThin(*textViews)
}
