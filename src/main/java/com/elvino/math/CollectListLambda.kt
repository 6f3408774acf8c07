/*
 * Collects the emitter's flow through a ListCollector holding a fresh list and sink.
 */
package com.elvino.math

suspend fun collectToList(source: FlowSource, sink: ChatStateHolder) {
    val results = mutableListOf<Any?>()
    (source as FlowEmitter).flow.collect(ListCollector(results, sink, 0))
}
