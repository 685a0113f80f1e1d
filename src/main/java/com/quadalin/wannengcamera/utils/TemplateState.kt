/*
 * Answers, for the template id currently held in storage, whether it belongs to a colour style, by
 * exact id match. Several checks share one id, such as two for "17" and two for "19". Checks given
 * no id are false for every template.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.MyApplication

/**
 * Which colour style the current template (MyApplication.instance.storage.waterId) has: each check
 * is true for the template ids whose binders or models use that theme colour.
 */
object TemplateState {
    /**
     * Compares against the whole stored id, so "16.1" does not count as "16".
     */
    private fun current(vararg ids: String) = MyApplication.instance.storage.waterId in ids

    fun isGoldStyle() = current("16.1")
    fun isGoldAltStyle() = current()
    fun isSlateStyle() = current("17")
    fun isBlueStyle() = current("17")
    fun isBlueAltStyle() = current("19")
    fun isBlueBarStyle() = current("19")
    fun isRoyalBlueStyle() = current()
    fun isRoyalBlueAltStyle() = current()
    fun isCobaltStyle() = current()
    fun isGreenStyle() = current()
    fun isGreenAltStyle() = current()
    fun isNavyStyle() = current()
    fun isNavyAltStyle() = current()
    fun isOrangeStyle() = current()
    fun isTealStyle() = current()
    fun isTealAltStyle() = current()
    fun isDarkTealStyle() = current()
    fun isPaleBlueStyle() = current("87")
    fun isDenimStyle() = current("50")
    fun isBrightBlueStyle() = current()
    fun isDarkSlateStyle() = current("62")
    fun isIndigoStyle() = current()
    fun isSkyBlueStyle() = current()
    fun isAzureStyle() = current("91")
    fun isModeTwoStyle() = current()
    fun isModeTwoAltStyle() = current()
}
