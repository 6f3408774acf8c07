package com.elvino.math

class ObserveFlowLambda(
    private val dispatcher: DispatcherContext,
    private val block: Function3,
) {
    /**
     * Each call wraps the given scope in a new collector, so calls never share one.
     */
    suspend operator fun invoke(scope: FlowScope) {
        // Values collected by the block are forwarded into the given scope.
        val collector = DispatchingCollector(scope)
        val cy = FlowCollectorBlock(block, collector, null)
        CoroutineUtils.runInContext(dispatcher, cy)
    }
}
