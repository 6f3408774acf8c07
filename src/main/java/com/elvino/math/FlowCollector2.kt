/*
 * Builds a flow from the animated color source, slices it with argument 1, and collects it through
 * a dispatching wrapper around the list state.
 */
package com.elvino.math

class FlowCollector2(
    private val source: AnimatedColor,
    private val collector: ScrollableListState,
) {
    suspend fun collect() {
        val flow = CoroutineUtils.sliceFlow(CursorColumns.toFlow(FlowSourceAdapter(source)), 1)
        val upstream = DispatchingCollector(collector, 6)
        flow.collect(upstream)
    }
}
