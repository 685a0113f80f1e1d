/*
 * Produces the timestamp a watermark model should show: plain system time, or a user-set date and
 * time that keeps running from the moment it was set. A model counts as custom when its
 * clockCustomDate or clockCustomTime flag is set, or when its date or time text starts with the
 * marker prefix. The text is then parsed with the model's own formats and laid over the current
 * calendar. The result is stored as a start value paired with SystemClock.elapsedRealtime. Later
 * calls add the elapsed time, until a flag, a format or the custom text changes. refreshModel
 * stores the model's current text without parsing it again, so a later call that sees the same
 * text keeps the running clock instead of restarting it.
 */
package com.quadalin.wannengcamera.utils

import android.os.SystemClock
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.WeakHashMap

object ClockTimeCache {
    /**
     * Weak keys let an entry go away once its model is no longer referenced elsewhere; the map is
     * only touched inside the synchronized methods.
     */
    private val cache = WeakHashMap<BaseWaterModel, CacheEntry>()

    @Synchronized
    fun getAdjustedTimeMillis(model: BaseWaterModel): Long {
        val systemTime = System.currentTimeMillis()
        // The marker prefix is read from sdkVersion; date or time text that starts with it counts
        // as custom even when the flags are off.
        val defaultSeparator = MyApplication.getInstance().sdkVersion
        val dateText = model.date ?: ""
        val timeText = model.time ?: ""
        // 以标记开头的文本视为自定义的日期/时间
        val isCustomDate = if (!model.clockCustomDate) dateText.startsWith(defaultSeparator) else true
        val isCustomTime = if (!model.clockCustomTime) timeText.startsWith(defaultSeparator) else true
        // Dropping the entry means switching back to custom later parses again rather than
        // resuming an old clock.
        if (!isCustomDate && !isCustomTime) {
            cache.remove(model)
            return systemTime
        }
        val dateFormat = model.formateDate
        val timeFormat = model.formateTime
        val existing = cache[model]
        // Text is compared only for the parts that are custom, so edits to non-custom text never
        // reset the running clock.
        if (existing == null ||
            existing.isCustomDate != isCustomDate ||
            existing.isCustomTime != isCustomTime ||
            existing.dateFormat != dateFormat ||
            existing.timeFormat != timeFormat ||
            (isCustomDate && existing.lastDate != dateText) ||
            (isCustomTime && existing.lastTime != timeText)
        ) {
            // Starting from the current system time keeps every field not overridden; e.g. a
            // custom time "08:30:00" with pattern HH:mm:ss gives today's date at 08:30:00.000.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = systemTime

            if (isCustomDate) {
                val normalizedDate = dateText.removePrefix(defaultSeparator)
                // If parsing fails, the current date fields stay; the entry is still cached, so
                // parsing is not retried until the text or format changes.
                parseDateMillis(normalizedDate, dateFormat)?.let { dateMillis ->
                    val dateCalendar = Calendar.getInstance()
                    dateCalendar.timeInMillis = dateMillis
                    calendar.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR))
                    calendar.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH))
                    calendar.set(Calendar.DAY_OF_MONTH, dateCalendar.get(Calendar.DAY_OF_MONTH))
                    // A date pattern that includes hour letters also carries a time, so its time
                    // fields are copied as well.
                    if (hasHourPattern(dateFormat)) {
                        copyTimeFields(dateCalendar, calendar)
                    }
                }
            }

            // Applied after the date, so a custom time overrides any hour fields taken from the
            // date pattern.
            if (isCustomTime) {
                val normalizedTime = timeText.removePrefix(defaultSeparator)
                parseDateMillis(normalizedTime, timeFormat)?.let { timeMillis ->
                    val timeCalendar = Calendar.getInstance()
                    timeCalendar.timeInMillis = timeMillis
                    copyTimeFields(timeCalendar, calendar)
                }
            }

            val startTime = calendar.timeInMillis
            // elapsedRealtime is monotonic, so changing the device clock later does not move the
            // custom clock.
            val elapsedStart = SystemClock.elapsedRealtime()
            val newEntry = CacheEntry(
                isCustomDate,
                isCustomTime,
                dateFormat,
                timeFormat,
                startTime,
                elapsedStart,
                dateText,
                timeText
            )
            cache[model] = newEntry
            return newEntry.startTime + (SystemClock.elapsedRealtime() - newEntry.elapsedStart)
        }

        // 自定义起点加上此后流逝的时间
        return existing.startTime + (SystemClock.elapsedRealtime() - existing.elapsedStart)
    }

    @Synchronized
    fun refreshModel(model: BaseWaterModel) {
        val entry = cache[model] ?: return
        entry.lastDate = model.date ?: ""
        entry.lastTime = model.time ?: ""
    }

    /**
     * The millisecond is copied too, so a pattern without milliseconds yields 0 there.
     */
    private fun copyTimeFields(source: Calendar, target: Calendar) {
        target.set(Calendar.HOUR_OF_DAY, source.get(Calendar.HOUR_OF_DAY))
        target.set(Calendar.MINUTE, source.get(Calendar.MINUTE))
        target.set(Calendar.SECOND, source.get(Calendar.SECOND))
        target.set(Calendar.MILLISECOND, source.get(Calendar.MILLISECOND))
    }

    private fun hasHourPattern(pattern: String): Boolean {
        // Quoted literals are removed first, so in a pattern like "yyyy-MM-dd 'Hour'" the H inside
        // quotes does not count as an hour field.
        val withoutLiteral = pattern.replace(Regex("'[^']*'"), "")
        return withoutLiteral.any { it == 'H' || it == 'h' || it == 'K' || it == 'k' }
    }

    /**
     * Strict parse that returns null for an invalid pattern, which SimpleDateFormat rejects with
     * IllegalArgumentException, or when the whole value is not consumed, e.g. a valid date
     * followed by extra characters.
     */
    private fun parseDateMillis(value: String, pattern: String): Long? {
        return try {
            val position = ParsePosition(0)
            val formatter = SimpleDateFormat(pattern, Locale.getDefault()).apply {
                isLenient = false
            }
            val date = formatter.parse(value, position)
            if (position.index != value.length || date == null) null else date.time
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * startTime is the adjusted wall-clock value at elapsedStart; lastDate and lastTime hold the
     * text used for change detection and change only through refreshModel.
     */
    private class CacheEntry(
        val isCustomDate: Boolean,
        val isCustomTime: Boolean,
        val dateFormat: String,
        val timeFormat: String,
        val startTime: Long,
        val elapsedStart: Long,
        var lastDate: String,
        var lastTime: String
    )
}
