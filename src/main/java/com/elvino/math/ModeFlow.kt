/*
 * Wraps an upstream flow and, on each collect, pairs the downstream collector with the transform
 * in a wrapper chosen by mode. Modes 0 and 1 and any other unmatched mode use
 * TransformingCollector variants 0, 1 and 2. Mode 2 gates values through a BooleanHolder, and mode
 * 3 may stop collection early.
 */
package com.elvino.math

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModeFlow<T>(
    @JvmField val upstream: Flow<T>,
    private val transform: suspend (FlowCollector<T>, T) -> Unit,
    private val mode: Int
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode) {
            0 -> upstream.collect(TransformingCollector(collector, transform, 0))
            1 -> upstream.collect(TransformingCollector(collector, transform, 1))
            2 -> {
                // A new holder on each collect call keeps gate state from carrying over between
                // collections.
                val atomicBoolean = BooleanHolder()
                upstream.collect(GatedRunner(atomicBoolean, collector, transform))
            }
            3 -> {
                val safeCollector = ChainedPredicate(transform, collector)
                try {
                    upstream.collect(safeCollector)
                } catch (e: ValidationException) {
                    // An abort raised by our own collector ends collection normally
                    if (e.payload !== safeCollector) throw e
                }
            }
            else -> upstream.collect(TransformingCollector(collector, transform, 2))
        }
    }
}
