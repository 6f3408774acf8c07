/*
 * Waits, through FlowLifecycles for the current coroutine context, on a CallbackWrapper status,
 * then runs the host's pending action if one is set.
 */
package com.elvino.math

import kotlinx.coroutines.currentCoroutineContext

class StatusResetTask(val host: PendingActionHost) {

    suspend fun run() {
        val ctx = currentCoroutineContext()
        val statusCode = CallbackWrapper(Callbacks.DEFAULT, 2)
        FlowLifecycles.of(ctx).await(statusCode)
        val action = host.pendingAction
        if (action != null) {
            action.run()
        }
    }
}
