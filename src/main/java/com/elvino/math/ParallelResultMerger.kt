/*
 * Combines the latest value from each source. One coroutine per source sends indexed values into a
 * shared channel, and the array keeps the newest value per index. Once every index has produced a
 * value, the finalizer runs after each round of draining. The loop ends when receiveCatching
 * yields nothing, that is, after the channel closes.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class ParallelResultMerger(
    private val deferreds: Array<DispatcherContext>,
    private val provider: ZeroArgFunction,
    private val finalizer: FlowBuilderFn,
    private val context: ContinuationHandler
) {
    suspend fun merge(coroutineScope: CoroutineScope) {
        val asize = deferreds.size
        // With no sources, nothing is launched and the finalizer is never called.
        if (asize == 0) return
        val array = arrayOfNulls<Any>(asize)
        array.fill(ResultMarker.EMPTY)
        var size = asize
        val channel = Channel<EmittedValue>(asize)
        val senderCounter = AtomicInteger(asize)
        for (i in 0 until asize) {
            coroutineScope.launch {
                deferreds[i].send(channel, i, senderCounter)
            }
        }

        // Each slot holds the round number in which its index was last seen, so the array needs no
        // clearing between rounds.
        var visitedValues = ByteArray(asize)

        var iteration: Byte = 0

        // Each round drains the values already queued; a second value from the same
        // source within one round is kept for the next round.
        while (true) {
            ++iteration
            var element = channel.receiveCatching().getOrNull() ?: break
            while (true) {
                val oldValue = array[element.index]
                array[element.index] = element.value
                val isFirstVisit = (oldValue === ResultMarker.EMPTY)
                // size counts the indices still waiting for a first value; for three sources
                // receiving indices 0, 0, 2, it goes 3, 2, 2, 1.
                size -= if (isFirstVisit) 1 else 0
                // The value is stored before this check, so a repeated index within one round
                // overwrites its earlier value and then ends the round.
                if (visitedValues[element.index] == iteration) break
                visitedValues[element.index] = iteration
                element = channel.tryReceive().getOrNull() ?: break
            }
            if (size == 0) {
                val snapshot = provider()
                // With no snapshot array, the live array itself is passed, so later rounds keep
                // writing into the array the finalizer received.
                if (snapshot == null) finalizer.transform(context, array)
                else {
                    array.copyInto(snapshot)
                    finalizer.transform(context, snapshot)
                }
            }
        }
    }
}
