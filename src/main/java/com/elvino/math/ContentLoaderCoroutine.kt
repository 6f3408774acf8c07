/*
 * Drives one load in order. It launches the start callback, then waits for a stable first event
 * and consumes it, then notifies the dispatcher unless it is the default retry policy. It then
 * waits for a final Main-phase state. With no state it launches an empty notice; otherwise it
 * consumes the state, launches a loaded notice and passes the state's position to onResult.
 * Notices run as launches in coroutineScope, so this function never waits for them.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun AnimationScope.contentLoaderCoroutine(
    coroutineScope: CoroutineScope,
    dispatcher: FlowBuilderFn,
    onStart: StartCallback,
    onResult: Function1<DelayedValue, Unit>?
) {
    val awaitScope = this
    coroutineScope.launch { delayedInvocation(onStart) }
    val firstEvent = SnapshotWaitKt.awaitStable(awaitScope, 3)
    firstEvent.consume()
    val retryPolicy = SnapshotWaitKt.retryPolicy
    // Identity check: the default policy never gets notified
    if (dispatcher !== retryPolicy) {
        coroutineScope.launch { notifyDispatcher(dispatcher, onStart, firstEvent) }
    }
    val finalLoadState = SnapshotWaitKt.awaitFinalOrNull(awaitScope, AnimationPhase.Main)
    if (finalLoadState == null) {
        coroutineScope.launch { notifyEmpty(onStart) }
    } else {
        finalLoadState.consume()
        coroutineScope.launch { notifyLoaded(onStart) }
        if (onResult != null) {
            onResult.invoke(DelayedValue(finalLoadState.position))
        }
    }
}
