/*
 * Iterates the non-null entries of the map's values array in index order and skips null slots.
 */
package com.elvino.math

class ArrayMapIterator(
    private val map: ArrayMap
) : AbstractIterator<Any>() {

    private var index = -1

    /**
     * For values [a, null, b] the iterator yields a, then b, and then reports done.
     */
    override fun computeNext() {
        // Skip empty slots of the backing array
        do {
            index++
        } while (index < map.values.size && map.values[index] == null)

        if (index >= map.values.size) {
            done()
        } else {
            setNext(map.values[index] as Any)
        }
    }
}
