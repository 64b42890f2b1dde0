package com.torronix.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object DateTimeUtil {

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }

    /**
     * The device's current UTC offset, e.g. "+05:30".
     */
    fun offset(): String {
        val minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000
        return String.format(Locale.ENGLISH, "%s%02d:%02d", if (minutes < 0) "-" else "+", abs(minutes) / 60, abs(minutes) % 60)
    }

    fun getTimeStampFromMillis(millis: Long, format: String): String = format(format).format(Date(millis))

    /**
     * The date of a dd-MM-yyyy string, or null when it is not a real date.
     */
    fun checkDaterValid(date: String): Date? = runCatching { format("dd-MM-yyyy").parse(date) }.getOrNull()

    /**
     * True when a dd-MM-yyyy date lies after today.
     */
    fun compareDate(date: String): Boolean {
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59)
        }
        return checkDaterValid(date)?.after(today.time) == true
    }

    /**
     * Re-formats [date] from the pattern [from] to [to]; "" when it does not match [from].
     */
    fun convertTimeFormat(date: String, from: String, to: String): String =
        runCatching { format(to).format(format(from).parse(date)!!) }.getOrDefault("")
}
