package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.ColorInfo
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel

/**
 * The text and icon helpers the templates reach through DataUtils.textFormatter / formatter /
 * TextFormatter: values are shown without the SIGN marker, "lo,la" pairs split in halves.
 */
object TextFormatter {
    private val weatherColors = arrayOf("#1E88E5", "#43A047", "#FB8C00", "#E53935")
    private val digitIcons = intArrayOf(
        R.drawable.ic_template_n_0, R.drawable.ic_template_n_1, R.drawable.ic_template_n_2, R.drawable.ic_template_n_3,
        R.drawable.ic_template_n_4, R.drawable.ic_template_n_5, R.drawable.ic_template_n_6, R.drawable.ic_template_n_7,
        R.drawable.ic_template_n_8, R.drawable.ic_template_n_9
    )

    fun formatTitle(title: String): String = DataUtils.formatTitle(title)
    fun formatValue(value: String?, longitude: Boolean): String = DataUtils.formatValue(value, longitude)
    fun formatDate(date: String?): String = DataUtils.formatText(date)
    fun formatCoordinate(loLa: String?): String = DataUtils.formatCoordinate(loLa)
    fun formatCoordinate(loLa: String?, longitude: Boolean): String = DataUtils.formatCoordinate(loLa, longitude)
    fun formatLatLng(loLa: String?, longitude: Boolean): String = DataUtils.formatCoordinate(loLa, longitude)
    fun formatLalo(loLa: String?): String = DataUtils.formatLoLa(loLa)
    fun wrapLabel(text: String?): String = DataUtils.formatText(text)
    fun getLaloList(latitude: Double, longitude: Double): List<String> = DataUtils.getLaloList(latitude, longitude)
    fun buildInfoList(model: BaseWaterModel?): ArrayList<TitleTextInfo> = DataUtils.buildInfoList(model)
    fun buildTitleList(model: BaseWaterModel): ArrayList<TitleTextInfo> = DataUtils.buildInfoList(model)

    /** The time part of a "date time" text (its last blank-separated part). */
    fun formatTime(date: String): String = date.trim().substringAfterLast(' ')

    /** The date followed by its weekday, as the templates show it when the week is on. */
    fun getDateWithWeek(date: String?, week: String?): String = "${DataUtils.formatText(date)} ${DataUtils.formatText(week)}"
    fun formatDateWithWeek(date: String?, week: String?): String = getDateWithWeek(date, week)

    /** The current location as "lo,la" (the template [code] does not change the text). */
    fun getLocationText(code: String): String {
        val location = MyApplication.getInstance().tencentLocation ?: return ""
        return DataUtils.getLaloList(location.latitude, location.longitude)[0]
    }

    /** The longitude (true) or latitude (false) half of a "lo,la" text. */
    fun formatPart(text: String, longitude: Boolean): String = DataUtils.formatValue(text, longitude)

    /** The feedback topics offered in the feedback dialog. */
    fun getInfoList(): MutableList<String> = mutableListOf("功能异常", "体验问题", "功能建议", "其他")

    /** The badge backgrounds of the weather styles, indexed by weatherStyleIndex. */
    fun weatherStyleIcons(): IntArray = intArrayOf(
        R.drawable.weather_style_bg_0, R.drawable.weather_style_bg_1, R.drawable.weather_style_bg_2, R.drawable.weather_style_bg_3
    )
    fun weatherBackgrounds(): IntArray = weatherStyleIcons()

    /** The weather colours, the one at [selected] marked chosen (its oldColor is its position). */
    fun weatherColorList(selected: Int): MutableList<ColorInfo> =
        weatherColors.indices.map { ColorInfo(weatherColors[it], if (it == selected) weatherColors[it] else "-1") }.toMutableList()

    // The digit images 0-9 of the picture-clock templates.
    fun dateDigitIcons(): IntArray = digitIcons
    fun hourTensIcons(): IntArray = digitIcons
    fun hourOnesIcons(): IntArray = digitIcons
    fun minuteTensIcons(): IntArray = digitIcons
    fun minuteOnesIcons(): IntArray = digitIcons
}
