/*
 * Forwards a value only when its index exceeds the highest index forwarded so far, then raises
 * that mark. With the mark at 0, indexes 1, 3, 2, 4 forward 1, 3 and 4.
 */
package com.elvino.math

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ThresholdFilterCollector(
    private val thresholdConfig: Ref.IntRef,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(holder: Any?) {
        return emitIfAboveThreshold(holder as IndexedValue<*>)
    }

    suspend fun emitIfAboveThreshold(emitted: IndexedValue<*>) {
        val currentMax = thresholdConfig.element
        if (emitted.index > currentMax) {
            downstream.emit(emitted.value)
            thresholdConfig.element = emitted.index
        }
    }
}
