package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChannelCollector(
    private val consumer: ContinuationHandler,
    private val producer: BinaryFunction,
) {
    suspend fun run(scope: CoroutineScope) {
        val channel = DelayHelper.create(0)
        val producerJob = scope.launch {
            SafeRunCoroutine(channel, producer).run()
        }
        val iterator = ChannelPipe(channel)
        // Each item is consumed in order until the iterator reports no more.
        while (iterator.hasNext()) {
            consumer.handle(iterator.next())
        }
        // Cancels the producer once iteration ends, so it does not outlive the collection.
        producerJob.cancel()
    }
}
