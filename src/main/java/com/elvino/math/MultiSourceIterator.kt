/*
 * Iterates one of several sources picked by kind: 0 an IndexedCollection, 1 the values of an
 * IdentityArraySet, 2 the children of a ViewGroup, 3 an IndexedList, any other value an array. All
 * kinds share the one position cursor, which next advances and hasNext compares with the source's
 * size. Only view groups support remove.
 */
package com.elvino.math

import android.view.View
import android.view.ViewGroup

class MultiSourceIterator(
    val source: Any?,
    val kind: Int
) : MutableIterator<Any>, IteratorMarker {
    var position = 0

    /**
     * Kind 4 has no branch of its own, so arrays go through the else branches.
     */
    constructor(source: Array<Any>) : this(source as Any, 4) // Array iterator

    @Suppress("UNCHECKED_CAST")
    override fun next(): Any {
        return when (kind) {
            0 -> (source as IndexedCollection<Any>)[position++]
            1 -> (source as IdentityArraySet<Any>).values[position++] as Any
            2 -> (source as ViewGroup).getChildAt(position++) ?: throw IndexOutOfBoundsException()
            3 -> {
                if (!hasNext()) throw NoSuchElementException()
                (source as IndexedList<Any>)[position++]
            }
            else -> {
                try {
                    (source as Array<Any>)[position++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Steps the cursor back after the failed read so position stays at the array
                    // size and later hasNext calls still return false.
                    position--
                    throw NoSuchElementException(e.message)
                }
            }
        }
    }

    override fun hasNext(): Boolean = when (kind) {
        0 -> position < (source as IndexedCollection<Any>).size()
        1 -> position < (source as IdentityArraySet<Any>).size
        2 -> position < (source as ViewGroup).childCount
        3 -> position < (source as IndexedList<Any>).size()
        else -> position < (source as Array<Any>).size
    }

    override fun remove() {
        when (kind) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            1 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            // Removes the child that next just returned and moves the cursor back onto its index,
            // where the following child now sits. For example, after next returned child 2,
            // position goes from 3 to 2.
            2 -> (source as ViewGroup).removeViewAt(--position)
            3 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
