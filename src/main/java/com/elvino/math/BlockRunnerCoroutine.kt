/*
 * Runs the handler's action on the given dispatcher and suspends the caller until it returns.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineDispatcher

suspend fun blockRunnerCoroutine(dispatcher: CoroutineDispatcher, handler: ActionHandler) {
    kotlinx.coroutines.withContext(dispatcher) { handler.handleAction() }
}
