/*
 * Every format and parse builds its own SimpleDateFormat with Locale.CHINA in the default time
 * zone, so no formatter is shared between calls. The constants are patterns handed to these
 * methods, and several names hold the same text. The alias methods only forward to formatTime,
 * formatNow or parseToMillis. Weekday and relative-day texts come from fixed Chinese strings and
 * Calendar fields.
 */
package com.utils.toolbox

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time formatting for the watermarks: the patterns the templates and pickers use, and
 * formatting and parsing with them. Parsing a text that does not fit its pattern gives -1.
 */
object DateUtils {
    // times
    const val PATTERN_Q = "HH:mm"
    const val PATTERN_K = "HH:mm:ss"
    /**
     * Under Locale.CHINA the a field prints 上午 or 下午, and hh gives 01 to 12.
     */
    const val PATTERN_A = "a hh:mm"
    const val PATTERN_B_UPPER = "hh:mm a"
    const val PATTERN_I = "yyyy-MM-dd HH:mm"
    const val PATTERN_H = "yyyy.MM.dd HH:mm"
    const val PATTERN_G = "yyyy/MM/dd HH:mm"
    const val PATTERN_L = "yyyy-MM-dd HH:mm:ss"
    const val PATTERN_N = "yyyy.MM.dd HH:mm:ss"
    const val PATTERN_O = "yyyy/MM/dd HH:mm:ss"
    /**
     * The Chinese characters aren't pattern letters, so SimpleDateFormat copies them into the
     * output as they stand.
     */
    const val PATTERN_S = "yyyy年MM月dd日 HH:mm"
    const val PATTERN_C_UPPER = "yyyy年MM月dd日 HH:mm:ss"
    /**
     * EEEE gives the full weekday, such as 星期一, under Locale.CHINA.
     */
    const val PATTERN_E_UPPER = "yyyy-MM-dd EEEE HH:mm"
    const val PATTERN_U = "MM-dd HH:mm"
    const val PATTERN_X = "yyyy-MM-dd HH:mm"

    // dates
    const val PATTERN_E = "yyyy-MM-dd"
    const val PATTERN_D = "yyyy-MM-dd"
    const val PATTERN_B = "yyyy.MM.dd"
    const val PATTERN_J = "yyyy/MM/dd"
    const val PATTERN_F = "yyyy年MM月dd日"
    /**
     * Single M and d print months and days without a leading zero, whereas MM and dd pad to two
     * digits.
     */
    const val PATTERN_P = "yyyy年M月d日"
    const val PATTERN_M = "MM月dd日"
    const val PATTERN_T = "yyyy-M-d"
    const val PATTERN_V = "yyyy.MM.dd EEEE"
    const val PATTERN_A_UPPER = "yyyy-MM-dd EEEE"
    const val PATTERN_Z = "yyyy年MM月dd日 EEEE"

    /**
     * Names in this group and the ones below that share a pattern text format identically.
     */
    const val DATE_FORMAT = "yyyy-MM-dd"
    const val DATE_FORMAT_1 = "yyyy-MM-dd"
    const val DATE_FORMAT_2 = "yyyy.MM.dd"
    const val DATE_FORMAT_D = "yyyy.MM.dd"
    const val DATE_FORMAT_F = "yyyy.MM.dd"
    const val TIME_FORMAT = "HH:mm"
    const val SHOOT_TIME_FORMAT = "yyyy-MM-dd HH:mm"
    const val DIALOG_FORMAT = "yyyy-MM-dd HH:mm"
    /** Countdowns count whole days. */
    const val timeFormat = "yyyy-MM-dd"
    /** File names of saved photos. */
    const val DATE_PATTERN = "yyyyMMdd_HHmmss"

    // the weekday alone
    const val DEFAULT_PATTERN = "EEEE"
    const val WEEK_FORMAT = "EEEE"
    const val WEEK_PATTERN = "EEEE"
    const val FORMAT_WEEK = "EEEE"

    // per template
    const val WATER_2_DATE_FORMAT = "yyyy.MM.dd"
    const val WATER_7_DATE_FORMAT = "yyyy.MM.dd"
    const val WATER_8_TIME_FORMAT = "HH:mm"
    const val WATER_41_DATE_FORMAT = "yyyy-MM-dd"
    const val WATER_56_DATE_FORMAT = "yyyy.MM.dd"
    const val WATER_56_MODEL_DATE_FORMAT = "yyyy.MM.dd"
    const val WATER_60_DATE_FORMAT = "yyyy.MM.dd"
    const val WATER_65_DATE_FORMAT = "yyyy-MM-dd"
    const val WATER_66_DATE_FORMAT = "yyyy.MM.dd"
    const val WATER_81_DATE_FORMAT = "yyyy-MM-dd"
    const val WATER_82_DATE_FORMAT = "yyyy.MM.dd HH:mm"
    const val WATER_87_DATE_FORMAT = "yyyy.MM.dd"
    const val WATER_96_DATE_FORMAT = "yyyy-MM-dd"
    const val WATER_113_DATE_FORMAT = "yyyy-MM-dd"
    const val WATER_117_DATE_FORMAT = "yyyy-MM-dd"
    const val WATER_48_SHOOT_TIME_FORMAT = "yyyy-MM-dd HH:mm"
    const val WATER_91_SHOOT_TIME_FORMAT = "yyyy.MM.dd HH:mm"
    const val WATER_92_SHOOT_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val WATER_97_SHOOT_TIME_FORMAT = "yyyy/MM/dd HH:mm"
    const val WATER_105_SHOOT_TIME_FORMAT = "yyyy年MM月dd日 HH:mm"
    const val WATER_DATE_FORMAT_C = "yyyy-MM-dd"
    const val WATER_DATE_FORMAT_D = "yyyy.MM.dd"
    const val WATER_DATE_FORMAT_I = "yyyy.MM.dd"

    /**
     * Indexed by DAY_OF_WEEK - 1, because Calendar numbers Sunday 1 through Saturday 7.
     */
    private val WEEKDAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /** The Chinese weekday of the date, e.g. "星期一". */
    @JvmStatic
    fun dateToWeek(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.getInstance uses the default time zone, so the weekday is the one in the
        // device's zone.
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    private val SHORT_WEEKDAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** The short Chinese weekday, e.g. "周一". */
    @JvmStatic
    fun dateToWeek2(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return SHORT_WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /**
     * A new formatter is built on each call because SimpleDateFormat keeps state while formatting.
     */
    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    @JvmStatic
    fun formatMillis(millis: Long, pattern: String): String = formatTime(millis, pattern)

    @JvmStatic
    fun getDateToString(millis: Long, pattern: String): String = formatTime(millis, pattern)

    /** The current time in the pattern. */
    @JvmStatic
    fun formatNow(pattern: String): String = formatTime(System.currentTimeMillis(), pattern)

    @JvmStatic
    fun getCurDate(pattern: String): String = formatNow(pattern)

    @JvmStatic
    fun formatCurrent(pattern: String): String = formatNow(pattern)

    @JvmStatic
    fun format(pattern: String): String = formatNow(pattern)

    /** Millis of the text read with the pattern, -1 when it does not fit. */
    @JvmStatic
    fun parseToMillis(text: String?, pattern: String): Long = try {
        // Null becomes an empty text, which fails to parse and gives -1. Parsing is lenient, so a
        // month 13 rolls into the next year, and characters after a fitting start are ignored.
        SimpleDateFormat(pattern, Locale.CHINA).parse(text ?: "")?.time ?: -1
    } catch (e: ParseException) {
        -1
    }

    @JvmStatic
    fun parseDateMillis(text: String?, pattern: String): Long = parseToMillis(text, pattern)

    @JvmStatic
    fun parseMillis(text: String?, pattern: String): Long = parseToMillis(text, pattern)

    @JvmStatic
    fun parseDateToMillis(text: String?, pattern: String): Long = parseToMillis(text, pattern)

    @JvmStatic
    fun parseTime(text: String?, pattern: String): Long = parseToMillis(text, pattern)

    @JvmStatic
    fun string2Millis(text: String?, pattern: String): Long = parseToMillis(text, pattern)

    /** Today, yesterday and tomorrow by name ("今天 08:30"), other days in full. */
    @JvmStatic
    fun formatDate(date: Date): String {
        val day = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        val time = formatTime(date.time, PATTERN_Q)
        // Days are compared by day of year only inside the current year. A date in another year,
        // even one day away, gets the full PATTERN_I form.
        if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            when (day.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)) {
                0 -> return "今天 $time"
                -1 -> return "昨天 $time"
                1 -> return "明天 $time"
            }
        }
        return formatTime(date.time, PATTERN_I)
    }

    /** The time from start to end, both "HH:mm", past midnight when end is earlier: "8小时30分钟". */
    @JvmStatic
    fun getTimeDifference(start: String, end: String): String {
        // Converts a time to minutes since midnight. take(2) keeps only the minutes of an HH:mm:ss
        // text, and non-numeric parts throw NumberFormatException.
        fun minutes(t: String): Int = t.substringBefore(":").trim().toInt() * 60 + t.substringAfter(":").trim().take(2).toInt()
        // The double modulo keeps the result in 0..1439 even when end is earlier. Start 22:00 and
        // end 06:30 give -930, then 510, shown as 8小时30分钟; equal times give 0分钟.
        val diff = ((minutes(end) - minutes(start)) % (24 * 60) + 24 * 60) % (24 * 60)
        val hours = diff / 60
        return if (hours > 0) "${hours}小时${diff % 60}分钟" else "${diff % 60}分钟"
    }

    /** The second day count minus the first, both given as numbers in text. */
    @JvmStatic
    fun daysBetween(first: String, second: String): Int = (second.toLong() - first.toLong()).toInt()
}
