package com.elvino.math

/**
 * Suspends until the handler finishes running on the given dispatcher.
 */
suspend fun blockRunnerCoroutine(dispatcher: Marker12, handler: ActionHandler) {
    kotlinx.coroutines.withContext(dispatcher) { handler.handleAction() }
}
