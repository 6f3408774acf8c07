package com.elvino.math

import java.util.NoSuchElementException

/**
 * A ListIterator for a persistent trie data structure that supports efficient traversal in both directions.
 *
 * @param root The root node of the trie
 * @param index The starting index in the collection
 * @param size The total number of elements
 * @param height The height of the trie
 */
internal class ImmutableListIterator<out E>(root: Array<Any?>, index: Int, size: Int, var height: Int) : AbstractListIterator<E>(index, size) {
    // Navigation path from root to current leaf node
    var path = arrayOfNulls<Any?>(height)

    // Flag to indicate if we've moved past the last element
    var reachedEnd = index == size

    /**
     * When index equals size no leaf holds it, so the path is filled for the last element, size -
     * 1.
     */
    init {
        // Initialize path with root node
        path[0] = root

        // Adjust index if we've moved past the last element
        val adjustedIndex = index - if (reachedEnd) 1 else 0

        // Fill the path to the leaf node containing the current element
        fillPath(adjustedIndex, 1)
    }

    /**
     * Returns the current element at the iterator's position.
     */
    fun currentElement(): E {
        // The low 5 bits pick the slot in a 32-entry leaf, e.g. index 70 gives slot 6.
        val leafIndex = index and 0x1F
        @Suppress("UNCHECKED_CAST")
        val leafNode = path[height - 1] as Array<E>
        return leafNode[leafIndex]
    }

    /**
     * Fills the navigation path from the specified level to the leaf node containing the element at the given index.
     *
     * @param index The index to navigate to
     * @param startLevel The level in the trie to start filling the path
     */
    fun fillPath(index: Int, startLevel: Int) {
        // Start from the appropriate bit position based on the level
        var shift = (height - startLevel) * 5

        // Traverse down the trie to the leaf node
        for (level in startLevel until height) {
            // Each level takes the next 5 bits; with height 3 from level 1, bits 10-14 and then
            // 5-9 pick the children.
            @Suppress("UNCHECKED_CAST")
            path[level] = (path[level - 1] as Array<Any?>)[(index shr shift) and 0x1F]
            shift -= 5
        }
    }

    /**
     * Returns the next element in the iteration.
     */
    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        // Save current element to return
        val result = currentElement()

        // Increment index
        index++

        // Special case for end of collection
        if (index == size) {
            // The path stays on the last leaf, so a later previous() only has to clear the flag.
            reachedEnd = true
            return result
        }

        // Calculate how many levels to go up when crossing node boundaries:
        // one level for each low group of 5 bits that is all zeros
        var shift = 0
        // Index 32 gives shift 5 and index 1024 gives shift 10; the loop ends because index is
        // above 0 here.
        while (((index shr shift) and 0x1F) == 0) {
            shift += 5
        }

        // Refill path if we've crossed node boundaries
        if (shift > 0) {
            // The refill starts shift / 5 levels above the leaf, e.g. shift 5 with height 3
            // refills from level 2.
            fillPath(index, height - 1 - shift / 5 + 1)
        }

        return result
    }

    /**
     * Returns the previous element in the iteration.
     */
    override fun previous(): E {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }

        // Decrement index
        index--

        // Handle the case where we're coming from beyond the last element
        if (reachedEnd) {
            // We're now back on the last element
            reachedEnd = false
        } else {
            // Determine how many levels to go up when crossing node boundaries:
            // one level for each low group of 5 bits that is all ones
            var shift = 0
            // Stepping back from 32 to 31 gives shift 5; index 0 stops at once because its low
            // bits are 0.
            while (((index shr shift) and 0x1F) == 0x1F) {
                shift += 5
            }

            // Refill path if we've crossed node boundaries
            if (shift > 0) {
                fillPath(index, height - 1 - shift / 5 + 1)
            }
        }

        // Return the element at the new position
        return currentElement()
    }
}
