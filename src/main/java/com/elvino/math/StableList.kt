package com.elvino.math

/**
 * A read-only list that the screens treat as unchanging (a new list is made for every change), so
 * an equal list needs no new drawing.
 */
class StableList<T>(private val items: List<T>) : List<T> by items {
    override fun equals(other: Any?): Boolean = other is StableList<*> && items == other.items

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = items.toString()
}

fun <T> List<T>.toStableList(): StableList<T> = this as? StableList<T> ?: StableList(toList())
