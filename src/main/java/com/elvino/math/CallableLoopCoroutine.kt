/*
 * Until source closes, each received signal triggers one producer call, and its result, null
 * included, is sent to consumer while key stays locked in the client's tracker.
 */
package com.elvino.math

import java.util.concurrent.Callable
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

class CallableLoopCoroutine<TSource : Any, TResult : Any>(
    private val client: ApiClient,
    private val key: RoomInvalidationObserver,
    private val source: ReceiveChannel<TSource>,
    private val producer: Callable<TResult?>,
    private val consumer: SendChannel<TResult?>
) {

    suspend fun run() {
        client.tracker.lock(key)
        try {
            for (signal in source) {
                consumer.send(producer.call())
            }
        } finally {
            // In finally, so the key is unlocked after cancellation or errors too.
            client.tracker.unlock(key)
        }
    }
}
