/*
 * Collects one source from a shared array into a result channel, tagging each value with its
 * index. It decrements a shared counter when done, and the channel is closed once that counter
 * reaches zero, whether collection ended normally, failed or was cancelled.
 */
package com.elvino.math

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope

class TaskRunner(
    @JvmField val flows: Array<FlowSource>,
    @JvmField val index: Int,
    @JvmField val remaining: AtomicInteger,
    @JvmField val channel: ResultChannel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val source = flows[index]
            source.collect(IndexedCollector(channel, index, 1))
        } finally {
            // the last source to finish closes the channel
            if (remaining.decrementAndGet() == 0) {
                channel.close(null)
            }
        }
    }
}
