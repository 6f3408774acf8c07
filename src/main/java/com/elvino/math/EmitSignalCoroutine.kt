package com.elvino.math

/**
 * Sends a [Unit] signal to this channel.
 */
suspend fun kotlinx.coroutines.channels.SendChannel<Unit>.emitSignal() {
    // Suspends while the channel is full and throws if it is closed.
    send(Unit)
}
