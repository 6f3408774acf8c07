package com.elvino.math

import android.util.Log

/**
 * App-wide error and debug log, plus the small null-default helpers its callers use next to it
 * (the same as those of CommonUtils2, callable statically from Java).
 */
object ErrorLogger {

    private const val TAG = "ErrorLogger"

    /** Logs an error: a Throwable with its stack trace, anything else as its text. */
    @JvmStatic
    fun e(error: Any?) {
        if (error is Throwable) Log.e(TAG, error.message ?: error.javaClass.name, error)
        else Log.e(TAG, error.toString())
    }

    /** Logs a debug message: a Throwable with its stack trace, anything else as its text. */
    @JvmStatic
    fun d(message: Any?) {
        if (message is Throwable) Log.d(TAG, message.message ?: message.javaClass.name, message)
        else Log.d(TAG, message.toString())
    }

    /** `ErrorLogger.run { error.e() }` */
    fun Throwable.e() = e(this)

    @JvmStatic
    fun log(throwable: Throwable) = e(throwable)

    @JvmStatic
    fun logError(throwable: Throwable) = e(throwable)

    @JvmStatic
    fun describeThrowable(includeStackTrace: Boolean, throwable: Throwable): String =
        // The localized message is used only when includeStackTrace is true; otherwise the
        // message, then the class simple name.
        throwable.localizedMessage?.takeIf { includeStackTrace }
            ?: throwable.message
            ?: throwable::class.java.simpleName

    @JvmStatic
    fun stringOrDefault(value: String?, defaultValue: String): String =
        value ?: defaultValue

    @JvmStatic
    fun stringOrEmpty(value: String?): String = value ?: ""

    @JvmStatic
    fun booleanOrDefault(value: Boolean?, default: Boolean): Boolean =
        value ?: default

    @JvmStatic
    fun orDefault(default: Int, value: Int?): Int = value ?: default

    @JvmStatic
    fun <T : Any> castOrNull(clazz: Class<T>, value: Any?): T? =
        if (clazz.isInstance(value)) clazz.cast(value) else null

    /** Error output as the Java callers reach it: ErrorLogger.logger.error(message). */
    @JvmField
    val logger = ErrorOutput

    object ErrorOutput {
        fun error(message: String) = e(message)

        fun error(throwable: Throwable) = e(throwable)
    }
}
