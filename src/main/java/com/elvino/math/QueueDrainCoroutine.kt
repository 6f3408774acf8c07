/*
 * Repeatedly takes a pending event and trace id from the shared state, resolves them through the
 * source, and records the result back into the state. It stops as soon as no pending pair is
 * returned.
 */
package com.elvino.math

class QueueDrainCoroutine(private val refresh: RefreshCoordinator) {

    suspend fun run() {
        while (true) {
            val pending = refresh.state.update(CancelHandler.TIMER_CALLBACK) ?: break
            val event = pending.first
            val traceId = pending.second
            val resolution = refresh.source.resolve(event, traceId)

            when (resolution) {
                is BooleanEvent -> {
                    // The last argument tags the kind of resolution: 0 for a BooleanEvent and 1
                    // for a marker. Any other resolution type is not recorded.
                    refresh.state.update(DispatchedRefresh(event, resolution, 0))
                }

                is DispatchedRefreshMarker -> {
                    refresh.state.update(DispatchedRefresh(event, resolution, 1))
                }
            }
        }
    }

}
