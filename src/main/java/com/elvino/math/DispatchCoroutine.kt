/*
 * Collects channel into event, directly when dispatcher is the empty task context, otherwise by
 * running the collection inside that context through ContextRunner.
 */
package com.elvino.math

class DispatchCoroutine(
    val dispatcher: TaskContext,
    val channel: EventSource
){
    suspend fun invokeSuspend(event: EventSink){
        val shouldDraw = dispatcher == EmptyTaskContext.instance
        if (shouldDraw) {
            channel.collect(ForwardingCollector(event, 0))
        } else {
            ContextRunner.runIn(dispatcher, CollectInContextBlock(channel, event, null))
        }
    }
}
