/*
 * Rewrites each emitted value by mode. Mode 0 wraps it, cast to PageEntry, in a PagingState with
 * key; any other mode emits whether the map's keys contain key.
 */
package com.elvino.math

import kotlinx.coroutines.flow.FlowCollector

class IndexedEmitter(
    val delegate: FlowCollector<Any?>,
    val key: Int,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> delegate.emit(PagingState(key, value as PageEntry))
            else -> {
                val keys = (value as Map<*, *>).keys
                delegate.emit(keys.contains(key))
            }
        }
    }
}
