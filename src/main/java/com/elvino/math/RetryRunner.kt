/*
 * Runs the block in its own coroutine scope through retryScope. Only a RetryCancellation owned by
 * this runner is swallowed, and any other one is rethrown.
 */
package com.elvino.math

import kotlinx.coroutines.coroutineScope

class RetryRunner(enabled: Boolean) {
    val guard: SingleRunnerGuard = SingleRunnerGuard(this, enabled)

    suspend fun runWithRetry(
        coroutineStart: Int,
        block: suspend () -> Unit
    ) {
        try {
            coroutineScope {
                retryScope(coroutineStart, block)
            }
        } catch (e: RetryCancellation) {
            // Only a cancellation raised for this runner is swallowed
            if (e.owner !== this)
                throw e
        }
    }
}
