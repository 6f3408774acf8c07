/*
 * Builds a flow from the source with observeFlow, applies distinctFlow, and collects it into the
 * locked page loader.
 */
package com.elvino.math

class CollectFlowLambda3(
    private val source: PagingItems,
    private val collector: LockedPageLoader,
) {
    suspend operator fun invoke() {
        observeFlow(CollectFlowLambda6(source, 1)).distinctFlow().collect(CollectFlowLambda5(collector, 7))
    }
}
