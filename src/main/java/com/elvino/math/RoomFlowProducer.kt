/*
 * Runs a Room query whenever the watched tables change and emits each result into a flow
 * collector, through a query loop launched in the given scope.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

class RoomFlowProducer(
    private val useLatest : Boolean,
    private val database : ClientProvider,
    private val flow : FlowCollector<Any?>,
    private val tables : Array<String>,
    private val body : Callable<Any>,
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        val channel = Channel<Unit>(Channel.CONFLATED)
        val observer = RoomInvalidationObserver(tables, channel, 0)
        // The initial signal makes the query run once before any table changes. The conflated
        // channel folds several invalidations into one pending rerun.
        channel.trySend(Unit)
        // Prefer the dispatcher of an enclosing transaction
        val transactionElement = scope.coroutineContext[CoroutineCounterElement.Key]?.transactionDispatcher
        val dispatcher = transactionElement ?: if (useLatest) CoroutineBuildersKt.transactionDispatcher(database) else CoroutineBuildersKt.queryDispatcher(database)
        // This channel is unbuffered, so the query loop waits until the collector takes each
        // result.
        val producer = Channel<Any>()
        scope.launch(dispatcher, block = RoomQueryLoop(database, observer, channel, body, producer))
        flow.emitAll(producer)
    }

}
