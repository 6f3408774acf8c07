/*
 * Launches RecognizeFailedLayoutSetup for the dialog in the given scope once the lifecycle is at
 * least STARTED. The immediate main dispatcher is checked against the caller's context first. When
 * no dispatch is needed, the current state decides whether to throw or launch at once; otherwise
 * whenStateAtLeast runs the launch.
 */
package com.elvino.math

import androidx.lifecycle.LifecycleOwner
import com.elvino.math.ui.result.recognize_fail.RecognizeFailedDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import androidx.lifecycle.Lifecycle

class RecognizeFailedObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val dialog: RecognizeFailedDialog
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val lifecycle = lifecycleOwner.lifecycle
        val minState = Lifecycle.State.STARTED

        // Runs the block at once when no dispatch is needed and the lifecycle is already started,
        // otherwise suspends until the lifecycle reaches the started state
        val dispatcher = AppHolder.mainDispatcher.immediate
        val dispatchNeeded = dispatcher.isDispatchNeeded(coroutineContext)

        if (!dispatchNeeded) {
            // A destroyed lifecycle can never reach STARTED, so this case throws rather than going
            // on to whenStateAtLeast.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                throw LifecycleDestroyedException(5)
            }
            // States compare in the order DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so
            // this is true for STARTED and RESUMED. The launch does not wait for the setup to
            // finish.
            if (lifecycle.currentState >= minState) {
                scope.launch {
                    RecognizeFailedLayoutSetup(lifecycleOwner, dialog).invoke()
                }
                return
            }
        }

        lifecycle.whenStateAtLeast(minState, dispatchNeeded, dispatcher) {
            scope.launch {
                RecognizeFailedLayoutSetup(lifecycleOwner, dialog).invoke()
            }
        }
    }
}
