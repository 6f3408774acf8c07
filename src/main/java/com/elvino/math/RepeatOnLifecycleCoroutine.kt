/*
 * Starts a lifecycle-bound block once the owner reaches STARTED: on the main thread with the state
 * already high enough it launches at once, otherwise it suspends through a helper until that state
 * is reached.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import androidx.lifecycle.Lifecycle

internal class RepeatOnLifecycleCoroutine(
    private val owner: LifecycleOwner,
    private val block: CropDialogFragment
) {
    suspend fun run(scope: CoroutineScope) {
        val lifecycle = owner.lifecycle
        val startWorkEvent = Lifecycle.State.STARTED
        val context: MainCoroutineDispatcher = Dispatchers.Main.immediate
        // False when the current coroutine already runs where the immediate main dispatcher would
        // run it.
        val dispatchNeeded = context.isDispatchNeeded(coroutineContext)
        // Already on the main thread: launch at once if the lifecycle is at least STARTED.
        if (!dispatchNeeded) {
            // A destroyed lifecycle can never reach STARTED, so this throws mk5 instead of
            // waiting.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                throw mk5(5)
            }
            if (lifecycle.currentState.compareTo(startWorkEvent) >= 0) {
                scope.launch(block = RepeatBlock(owner, null, block))
                return
            }
        }
        // Otherwise suspend until the lifecycle reaches STARTED.
        v1.suspendUntilStateAtLeast(
            lifecycle,
            startWorkEvent,
            dispatchNeeded,
            context,
            DispatchingFunction(13, scope, owner, block)
        )
    }
}
