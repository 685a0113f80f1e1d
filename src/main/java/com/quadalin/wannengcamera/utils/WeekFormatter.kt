package com.quadalin.wannengcamera.utils

import com.utils.toolbox.DateUtils

/**
 * The weekday of a date row's text, read with [pattern] (by default the pattern the date rows
 * of the generic templates are written in).
 */
object WeekFormatter {
    fun formatWeek(date: String, pattern: String = DateUtils.WATER_60_DATE_FORMAT): String =
        WaterCardUtils.getWeekday(date, pattern)
}
