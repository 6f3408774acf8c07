@file:JvmName("FormatExtensions")

package com.elvino.math

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.log10
import timber.log.Timber

/** Formats epoch millis with [pattern] in the default locale and time zone (same as CommonUtils2.formatDate). */
fun Long.formatDate(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

/** The same instant read through a UTC calendar (same as CommonUtils2.toUtc). */
fun Date.toUtc(): Date {
    val utcCalendar = Calendar.getInstance()
    utcCalendar.timeZone = TimeZone.getTimeZone("UTC")
    utcCalendar.time = this
    return utcCalendar.time
}

/** A fixed-point value with two decimal places as a float, e.g. 120 -> 1.20f (same as CommonUtils2.fixedPointToFloat). */
fun Int.fixedPointToFloat(): Float {
    val digits = if (this == 0) 1 else log10(abs(toDouble())).toInt() + 1
    return when (digits) {
        1 -> "0.0$this"
        2 -> "0.$this"
        else -> try {
            val s = toString()
            StringBuilder(s).insert(s.length - 2, ".").toString()
        } catch (e: Exception) {
            "$this"
        }
    }.toFloat()
}

/** Epoch millis as "yyyy-MM-dd HH:mm:ss" in the default zone; null (logged) if formatting fails (as CommonUtils2.formatTimestamp). */
fun Long.formatTimestamp(): String? = try {
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(this))
} catch (e: Exception) {
    Timber.e(e)
    null
}

/** [value], or [default] when it is null (as CommonUtils2.intOrDefault). */
fun orDefault(default: Int, value: Int?): Int = value ?: default
