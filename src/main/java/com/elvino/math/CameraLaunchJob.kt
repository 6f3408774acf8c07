/*
 * Starts binding the camera preview once the owner's lifecycle reaches at least STARTED. It checks
 * the state inline only when the immediate main dispatcher needs no dispatch. Otherwise, or while
 * the state is still below STARTED, it hands a DispatchingFunction to runWhenAtLeast.
 */
package com.elvino.math

import com.elvino.math.ui.camera.CameraFragment
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle

class CameraLaunchJob(
    private val owner: LifecycleHolder,
    private val fragment: CameraFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val lifecycle = owner.lifecycle
        val desiredState = Lifecycle.State.STARTED
        val mainDispatcher = (AppHolder.dispatcher as UiDispatcher).immediate
        val dispatchNeeded = mainDispatcher.needsDispatch()
        // Launch directly when already started and no dispatch is needed
        if (!dispatchNeeded) {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                // A destroyed lifecycle never moves back to STARTED, so the job fails at once with
                // code 5.
                throw CodedException(5)
            }
            // Lifecycle states are ordered, so STARTED and RESUMED pass here, while CREATED or
            // INITIALIZED fall through to the deferred path below.
            if (lifecycle.currentState >= desiredState) {
                val job = CameraPreviewBinder(owner, null, fragment)
                LaunchHelpers.launchJob(scope, null, 0, job, 3)
                return
            }
        }
        val block = DispatchingFunction(9, scope, owner, fragment)
        LifecycleHelpers.runWhenAtLeast(lifecycle, desiredState, dispatchNeeded, mainDispatcher, block)
    }
}
