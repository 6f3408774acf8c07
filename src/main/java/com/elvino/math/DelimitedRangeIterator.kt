package com.elvino.math

import kotlin.ranges.IntRange

class DelimitedRangeIterator(private val sequence: DelimitedRangeSequence) : Iterator<IntRange> {
    private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
    /**
     * Clamped to [0, length], so an out-of-range start still yields ranges within the input.
     */
    private var currentStartIndex: Int = sequence.startIndex.coerceIn(0, sequence.input.length)
    private var nextSearchIndex: Int = currentStartIndex
    private var counter = 0

    private var nextItem: IntRange? = null

    private fun calcNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
        } else {
            // && binds tighter than ||, so the counter advances only when a limit is set. The
            // limit-th range takes the whole rest of the input.
            if (sequence.limit > 0 && ++counter >= sequence.limit || nextSearchIndex > sequence.input.length) {
                nextItem = IntRange(start = currentStartIndex, endInclusive = sequence.input.lastIndex)
                // Clear next search index because we've reached the end -- no more searches are needed.
                nextSearchIndex = -1
            } else {
                val match = sequence.getNextMatch(sequence.input, nextSearchIndex)
                if (match == null) {
                    nextItem = IntRange(start = currentStartIndex, endInclusive = sequence.input.lastIndex)
                    // Clear next search index because we've reached the end -- no more searches are needed.
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // The range stops before the delimiter. For "a,b" with a match at 1 of length
                    // 1, this gives 0..0 and the next range starts at 2.
                    nextItem = currentStartIndex until index

                    currentStartIndex = index + length

                    // Ensure empty matches do not cause infinite loops.
                    nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                }
            }
            nextState = 1
        }
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calcNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calcNext()
        if (nextState == 0)
            throw NoSuchElementException()
        // nextState 1 is only set after calcNext has assigned nextItem.
        val result = nextItem as IntRange
        nextItem = null
        // Resetting to unknown makes the next hasNext or next compute a fresh range.
        nextState = -1
        return result
    }
}
