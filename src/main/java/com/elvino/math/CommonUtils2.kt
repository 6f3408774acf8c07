/*
 * Collects stateless helpers on one object: null defaults, throwable descriptions, random values,
 * casts, date and UTC formatting, Gson serialization, fixed-point conversion, a suspending retry
 * with backoff and a Comment timestamp bump. formatTimestamp and toJson2 log failures through
 * ErrorLogger and return null, while retryWithBackoff logs failed attempts and leaves the final
 * attempt's outcome to the caller.
 */
package com.elvino.math

import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.CommentType
import com.google.gson.GsonBuilder
import java.io.IOException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs
import kotlin.math.log10

object CommonUtils2 {

    fun intOrDefault(default: Int, value: Int?): Int = value ?: default

    fun stringOrDefault(value: String?, defaultValue: String): String = value ?: defaultValue

    fun booleanOrDefault(value: Boolean?, default: Boolean): Boolean = value ?: default

    fun stringOrEmpty(value: String?): String = stringOrDefault(value, "")

    fun longOrZero(value: Long?): Long = value ?: 0L

    fun throwableMessage(throwable: Throwable): String = describeThrowable(
        throwable = throwable,
        includeStackTrace = false
    )

    fun describeThrowable(
        includeStackTrace: Boolean,
        throwable: Throwable
    ): String {
        // localizedMessage is chosen only when includeStackTrace is true; otherwise, or if it is
        // null, message is used, and failing that the class simple name such as IOException, so
        // the result is never null.
        return throwable.localizedMessage?.takeIf { includeStackTrace }
            ?: throwable.message
            ?: throwable::class.java.simpleName
    }

    fun <T : Any> indexOfOrNull(list: List<T>, element: T?): Int? =
        list.indexOf(element).takeIf { it != -1 }

    fun randomUuid(): String = UUID.randomUUID().toString()

    /**
     * Draws from 1 to Long.MAX_VALUE, so the result is always positive, and draws again
     * recursively whenever the value is in exclude.
     */
    fun randomLongExcluding(exclude: List<Long>): Long {
        return (1L..Long.MAX_VALUE)
            .random()
            .takeIf { it !in exclude }
            ?: randomLongExcluding(exclude)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> castOrNull(clazz: Class<T>, value: Any): T? =
        if (clazz.isInstance(value)) value as T else null

    fun formatTimestamp(timestamp: Long): String? {
        return try {
            // Uses the device default time zone and a new formatter on every call.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            dateFormat.format(Date(timestamp))
        } catch (e: Exception) {
            ErrorLogger.run { e.e() }
            null
        }
    }

    fun formatDate(millis: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    fun toJson2(src: Any, pretty: Boolean): String? {
        return try {
            GsonBuilder()
                .apply {
                    if (pretty) setPrettyPrinting()
                }
                .create()
                .toJson(src)
        } catch (e: Exception) {
            ErrorLogger.run { e.e() }
            null
        }
    }

    /**
     * Converts a fixed-point value with two decimal places back to float (e.g., 120 = 1.20f).
     */
    fun fixedPointToFloat(value: Int): Float {
        // Counts the decimal digits of the magnitude, treating 0 as one digit; for 120,
        // floor(log10 120) + 1 = 3.
        val digits = (if (value == 0) 1 else log10(abs(value.toDouble())).toInt() + 1)

        return when (digits) {
            1 -> "0.0$value" // 5 => 0.05
            2 -> "0.$value" // 12 => 0.12
            else -> try {
                val s = value.toString()
                // Puts the point two characters from the end, so 120 becomes "1.20" and then 1.2f.
                StringBuilder(s).insert(s.length - 2, ".").toString() // 1234 => 12.34
            } catch (e: Exception) {
                "$value" // fallback
            }
        }.toFloat()
    }

    fun toUtc(date: Date): Date {
        val utcCalendar = Calendar.getInstance()
        utcCalendar.timeZone = TimeZone.getTimeZone("UTC")
        utcCalendar.time = date
        return utcCalendar.time
    }

    // Helper to format UTC
    fun formatUtc(millis: Long, pattern: String): String {
        // Month and day names still follow the default locale; only the digits are forced to US
        // form.
        val sdf = SimpleDateFormat(pattern, java.util.Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")  // Display in UTC
        sdf.numberFormat = NumberFormat.getInstance(Locale.US) // Ensures English digits
        val utcDate = toUtc(Date(millis))
        return sdf.format(utcDate)
    }

    suspend fun <T> retryWithBackoff(
        maxRetries: Int = 2, // total number of attempts, including the last one
        initialDelay: Long = 0,
        maxDelay: Long = 1000,
        factor: Double = 2.0,
        block: suspend () -> Result<T>
    ): Result<T> {
        var currentDelay = initialDelay
        // Runs maxRetries - 1 guarded attempts, none when maxRetries is 1 or less, before the
        // unguarded final call; a failed Result is logged and retried like an IOException.
        repeat(maxRetries - 1) {
            try {
                val result = block()
                if (result.isSuccess) return result

                // Log the error if it's a failure
                result.exceptionOrNull()?.let {
                    ErrorLogger.run { it.e() }
                }
            } catch (e: IOException) { // only I/O failures are retried, other exceptions propagate
                ErrorLogger.run { e.e() }
            }

            kotlinx.coroutines.delay(currentDelay)
            // The wait grows geometrically up to maxDelay, e.g. initialDelay 100 with factor 2
            // gives 100, 200, 400, 800, 1000; an initialDelay of 0 stays 0.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        return block() // last attempt: its result and exceptions go to the caller
    }

    /**
     * Same as retryWithBackoff's defaults: one guarded attempt, then a final one, with no pause
     * between them.
     */
    suspend fun <T> retryWithDefaults(block: suspend () -> Result<T>): Result<T> =
        retryWithBackoff(maxRetries = 2, initialDelay = 0, maxDelay = 1000, factor = 2.0, block = block)


    /**
     * Being declared inside the object, this needs CommonUtils2 in scope, e.g. with(CommonUtils2);
     * the five listed types get a copy with createdAt one higher, and other types return the same
     * instance.
     */
    fun Comment.bumpTimestamp(): Comment {
        return when (type) {
            CommentType.BalanceOut,
            CommentType.BalanceOutCoins,
            CommentType.BalanceInfo,
            CommentType.CountTickets,
            CommentType.EstimateGoodbye -> copy(createdAt = createdAt + 1)

            else -> this
        }
    }
}
