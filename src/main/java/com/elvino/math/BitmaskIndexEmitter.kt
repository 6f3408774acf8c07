/*
 * Emits indices from a StateRequest to a sink: first every element of its array if there is one,
 * then base plus each set bit position of the low mask, then the same for the high mask.
 */
package com.elvino.math

class BitmaskIndexEmitter(
    private val owner: StateRequest
) {
    suspend fun emitIndices(collector: ElementSink<Int>) {
        val values = owner.array
        if (values != null) {
            for (element in values) {
                collector.yieldElement(element)
            }
        }
        val lowerUntractedValue = owner.low
        if (lowerUntractedValue != 0L) {
            for (lowerIndex in 0 until 64) {
                // For example, base 100 and low mask 0b101 yield 100 and 102.
                if ((owner.low and (1L shl lowerIndex)) != 0L) {
                    collector.yieldElement(owner.base + lowerIndex)
                }
            }
        }
        val higherUntractedValue = owner.high
        if (higherUntractedValue != 0L) {
            // Bits of the high mask stand for the 64 indices after those of the low mask.
            for (upperIndex in 0 until 64) {
                if ((owner.high and (1L shl upperIndex)) != 0L) {
                    collector.yieldElement(upperIndex + 64 + owner.base)
                }
            }
        }
    }
}
