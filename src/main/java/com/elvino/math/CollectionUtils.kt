package com.elvino.math

/** Small list helpers in the argument order the knowledge view model calls them. */
object CollectionUtils {
    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** The parts as they are ordered (the path from the root down). */
    @JvmStatic
    fun <T> ordered(parts: List<T>): List<T> = parts.toList()

    @JvmStatic
    fun joinToString(parts: List<Any?>, separator: String): String = parts.joinToString(separator)
}
