package com.elvino.math

import kotlinx.coroutines.CoroutineScope

/**
 * Collects [flow] into a collector that forwards to [config]; the collection never completes.
 */
class CollectFlowLambda2(

    @JvmField val flow: m38,
    @JvmField val config : CollectedValueSink

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the collection runs. Cancelling the scope stops it.
        flow.d(ForwardingCollector(config, 0))
    }
}
