package com.quadalin.wannengcamera.utils

import android.content.Context
import com.quadalin.wannengcamera.info.ColorInfo

/** Width and colour choices of the watermark editor's colour/size panel. */
object WaterStyleUtils {
    /** The template's width in px for watermark style [style], before the width factor. */
    fun getBaseWidth(layoutId: Int, context: Context, style: Int): Int =
        WatermarkUtils2.computeScaledSize(layoutId, context, style)

    /** The width the template's view is laid out at: [width] scaled by the stored width entries. */
    fun toLayoutWidth(width: Int, layoutId: Int): Int = WatermarkUtils2.applyParamWidthScale(width, layoutId)

    fun saveWidth(waterId: String, width: Float) = WatermarkUtils2.setWidthScale(waterId, width)

    /** type: 0 text, 1 theme, 2 theme1, 3 title; [color] is the one shown selected. */
    fun getColorList(color: String, type: Int): List<ColorInfo> = WatermarkUtils2.getColorList(color, type)

    /** Theme colours of the templates with a second theme colour. */
    fun getThemeColorList(color: String): List<ColorInfo> = WatermarkUtils2.getAccentColorList(color)

    /** Theme1 colours of the templates without a title background: the translucent ones. */
    fun getTheme1ColorList(color: String): List<ColorInfo> = WatermarkUtils2.getTranslucentColorList(color)

    /** Entry 0 is the custom colour, so the first preset (1) is the default theme1 colour. */
    fun defaultTheme1Index(): Int = 1

    /** The text colour defaults to white (the models' textColor); its place in the text list. */
    fun defaultTextColorIndex(): Int = getColorList("", 0).indexOfFirst { it.color == "#FFFFFF" }
}
