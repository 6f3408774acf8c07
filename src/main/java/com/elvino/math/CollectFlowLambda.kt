/*
 * Adapts upstream into a flow and collects it through a CollectAction wrapping collector.
 */
package com.elvino.math

suspend fun collectFlow(upstream: DispatcherContext, collector: ScrollableListState) {
    val cursorFlow = CoroutineUtils.adapt(upstream, 1)
    CoroutineUtils.collectWith(cursorFlow, CollectAction(collector, null))
}
