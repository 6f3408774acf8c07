/*
 * Runs a tap gesture inside an AnimationScope. It waits for a down event, reports each press phase
 * by launching tasks on the coroutine scope, and then waits for a release within a time budget. A
 * timeout calls onSuccess, and a release with no second down calls onFailure. A second down within
 * the double-tap timeout is then watched by EnsureTask, which receives onTimeout and onFailure.
 */
package com.elvino.math

class TimedRequestSuspend(
    private val coroutineScope: TaskScope,
    private val retryPolicy: FlowBuilderFn,
    private val onSuccess: Callback?,
    private val onTimeout: Callback?,
    private val onFailure: Callback?,
    private val reporter: PressTracker,
) {

    suspend operator fun invoke(scope: AnimationScope) {
        val job = scope.awaitDown()
        job.markHandled()

        coroutineScope.launchTask(block = GestureStartTask(reporter, null))
        // Press-handler tasks are launched only when a handler other than noPressHandler was
        // supplied.
        if (retryPolicy !== noPressHandler) {
            coroutineScope.launchTask(block = PressHandlerTask(retryPolicy, reporter, job, null))
        }

        val budget = when {
            // practically unlimited when no timeout handler is set
            onSuccess == null -> 4611686018427387903L
            else -> scope.inputConfig().longPressTimeout()
        }

        val deferred = KeyHolder()

        // A null result means the gesture was cancelled rather than released. A timeout skips to
        // the catch, which calls onSuccess with the first down's position and finishes the
        // gesture.
        try {
            deferred.value = scope.withDeadline(
                budget,
                WithMainContextLambda(null),
            )
            val released = deferred.value
            if (released == null) {
                coroutineScope.launchTask(block = GestureCancelTask(reporter, null))
            } else {
                (released as AnimationItem).markHandled()
                coroutineScope.launchTask(block = GestureReleaseTask(reporter, null))
            }
        } catch (error: GestureTimeoutException) {
            onSuccess?.invoke(DelayedValue(job.position))
            scope.finishGesture()
            coroutineScope.launchTask(block = TimeoutReleaseTask(reporter, null))
        }

        // Returns when deferred holds no release, as after a cancel.
        val started = deferred.value as AnimationItem? ?: return

        // Without onTimeout there is no second-tap stage, so the release goes straight to
        // onFailure.
        if (onTimeout == null) {
            onFailure?.invoke(DelayedValue(started.position))
            return
        }

        // Waits up to the double-tap timeout for a second down; null means none came, and the
        // first release's position goes to onFailure.
        val second = scope.withDeadlineOrNull(
            scope.inputConfig().doubleTapTimeout(),
            SecondDownTask(started, null),
        ) as AnimationItem?
        if (second == null) {
            onFailure?.invoke(DelayedValue((deferred.value as AnimationItem).position))
            return
        }

        coroutineScope.launchTask(block = SecondStartTask(reporter, null))
        if (retryPolicy !== noPressHandler) {
            coroutineScope.launchTask(block = SecondPressHandlerTask(retryPolicy, reporter, second, null))
        }

        // The second press is bounded by the same budget. On timeout, the first release goes to
        // onFailure and the second down's position to onSuccess before the gesture is finished.
        try {
            scope.withDeadline(
                budget,
                EnsureTask(coroutineScope, onTimeout, onFailure, deferred, reporter, null),
            )
        } catch (error: GestureTimeoutException) {
            onFailure?.invoke(DelayedValue((deferred.value as AnimationItem).position))
            onSuccess?.invoke(DelayedValue(second.position))
            scope.finishGesture()
            coroutineScope.launchTask(block = FinalReleaseTask(reporter, null))
        }
    }

}
