package com.elvino.math

/**
 * The sending end of a producer (a callbackFlow's scope) for callers that cannot suspend, such as
 * listeners called on another library's thread.
 */
interface Emission {
    /** Hands [item] to the consumer, waiting while its buffer is full. */
    fun send(item: Any?)

    /** Ends the stream; a non-null [cause] fails it. */
    fun close(cause: Throwable?)
}

/** An [Emission] backed by a channel (see FlowProducerScope). */
interface EmissionChannel : Emission
