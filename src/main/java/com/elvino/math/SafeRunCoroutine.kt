/*
 * Runs a scoped collect action and completes the task with null on success or with the caught
 * throwable on any failure.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope

class SafeRunCoroutine(
    private val completer: CompletableTask, private val action: Function2,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            CoroutineScopes.runScoped(FlowCollectAction(completer, action, null))
            completer.complete(null)
        } catch (t: Throwable) {
            completer.complete(t)
        }
    }
}
