package com.elvino.math

/**
 * Collects [flow] into a collector that forwards to [config]; the collection never completes.
 */
class CollectFlowLambda2(

    @JvmField val flow: m38,
    @JvmField val config : CollectedValueSink

) : suspend (in1) -> Unit {
    override suspend fun invoke(scope: in1) {
        // Suspends while the collection runs. Cancelling the scope stops it.
        flow.d(ForwardingCollector(config, 0))
    }
}
