package com.elvino.math

/**
 * A gate that GatedSuspender waits on: [await] suspends until the gate signals.
 */
interface AwaitSignal {
    suspend fun await()
}
