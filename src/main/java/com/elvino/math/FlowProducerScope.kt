package com.elvino.math

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/** A callbackFlow's [ProducerScope] seen as an [EmissionChannel], for Java listeners. */
class FlowProducerScope(val producer: ProducerScope<Any?>) : EmissionChannel {
    override fun send(item: Any?) {
        producer.trySendBlocking(item)
    }

    override fun close(cause: Throwable?) {
        producer.close(cause)
    }
}
