@file:JvmName("NullDefaults")

package com.elvino.math

// Top-level null-default helpers that the data models import from com.elvino.math, in both the
// call form (stringOrEmpty(x)) and the extension form (x.stringOrEmpty).

fun intOrDefault(default: Int, value: Int?): Int = value ?: default

fun booleanOrDefault(actual: Boolean?, default: Boolean): Boolean = actual ?: default

fun stringOrEmpty(value: String?): String = value ?: ""

fun longOrZero(value: Long?): Long = value ?: 0L

val String?.stringOrEmpty: String
    get() = this ?: ""

@JvmName("stringOrEmptyExt")
fun String?.stringOrEmpty(): String = this ?: ""

val Long?.longOrZero: Long
    get() = this ?: 0L

@JvmName("longOrZeroExt")
fun Long?.longOrZero(): Long = this ?: 0L

/** Property form of [formatTimestamp] (FormatExtensions). */
val Long.formatTimestamp: String?
    get() = formatTimestamp()
