package com.elvino.math

import kotlinx.coroutines.sync.withLock

internal suspend fun WriteScheduler.writeSession() {
    val current = provider
    // The flow is built while holding the provider's lock, then appended outside of it
    val flow = current.mutex.withLock {
        val state = current.state
        val events = eventFlowOf(state.events)
        // awaitUpdate is passed as a lambda, not called here under the lock.
        UpdateFlow({ state.awaitUpdate() }, events)
    }
    enqueue(flow, WriteMode.APPEND)
}
