/*
 * Runs the stored suspending block once, on a ChannelProducerScope that pairs the given scope with
 * the channel.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope

class FlowCollectAction(
    private val channel: ProducerChannel,
    private val block: suspend (ChannelProducerScope) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        block(ChannelProducerScope(scope, channel))
    }
}
