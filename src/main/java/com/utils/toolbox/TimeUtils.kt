/*
 * Gives templates date pattern names and forwards weekday, parse and format calls unchanged to
 * DateUtils, so both objects always agree on results.
 */
package com.utils.toolbox

import java.util.Date

/** The date patterns some templates read their weekday with, over DateUtils. */
object TimeUtils {
    const val DEFAULT_PATTERN = "yyyy-MM-dd"
    /**
     * The same day pattern plus 24-hour hours and minutes.
     */
    const val DEFAULT_4 = "yyyy-MM-dd HH:mm"
    /**
     * DEFAULT_35 and DEFAULT_41 equal DEFAULT_PATTERN; changing one does not change the others.
     */
    const val DEFAULT_35 = "yyyy-MM-dd"
    const val DEFAULT_41 = "yyyy-MM-dd"
    /**
     * These const values are copied from DateUtils when compiled, so DateUtils must keep them as
     * constants.
     */
    const val WATER_56_DATE_FORMAT = DateUtils.WATER_56_DATE_FORMAT
    const val WATER_60_DATE_FORMAT = DateUtils.WATER_60_DATE_FORMAT
    const val WATER_65_DATE_FORMAT = DateUtils.WATER_65_DATE_FORMAT
    const val WATER_66_DATE_FORMAT = DateUtils.WATER_66_DATE_FORMAT
    const val WATER_82_DATE_FORMAT = DateUtils.WATER_82_DATE_FORMAT

    @JvmStatic
    fun dateToWeek(date: Date): String = DateUtils.dateToWeek(date)

    @JvmStatic
    fun toMillis(text: String?, pattern: String): Long = DateUtils.parseToMillis(text, pattern)

    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String = DateUtils.formatTime(millis, pattern)
}
