/*
 * Drives a ProgressAnimatableImpl from an enabled flag whose previous value is kept in
 * enabledFlow. A false-to-true change in auto mode first queues a reset of progress to one end.
 * Every enabled call then queues an AnimateProgressJob. Both jobs are wrapped in MutexJob with the
 * animatable's mutex.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope

class ZoomUpdateJob(
    private val enabled: Boolean,
    private val autoMode: Boolean,
    private val cameraState: ProgressAnimatable,
    private val zoomState: AnimationComposition,
    private val zoomLevel: Int,
    private val torchOn: Boolean,
    private val zoomRatio: Float,
    private val zoomStep: Int,
    private val animated: Boolean,
    private val enabledFlow: ChatStateHolder
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Reset to the start position when switching on again
        if (enabled && !(enabledFlow.value as Boolean) && autoMode) {
            val k = cameraState as ProgressAnimatableImpl
            val currentZoom = k.compositionState.value as AnimationComposition?
            loadImageUseCase(k.clipSpecState.value)
            val currentOptical = k.speed()
            // A negative speed starts from the end
            val targetState = if (currentOptical < 0f && currentZoom == null || currentZoom != null && currentOptical < 0f) 1.0f else 0.0f
            val currentTarget = k.compositionState.value as AnimationComposition?
            val animated2 = targetState != k.progress()
            val job = ResetProgressJob(k, currentTarget, targetState, 1, animated2, null)
            CoroutineScopes.scoped(MutexJob(InputMode.Default, k.mutex, job, null))
        }
        // The flag is stored before the early return, so a disabled call still records false and
        // the next enabled call counts as switching back on.
        enabledFlow.value = enabled
        if (!enabled) return

        val k = cameraState as ProgressAnimatableImpl
        val camera = k.progress()
        val control = k.iteration()

        val job = AnimateProgressJob(k, control, zoomLevel, torchOn, zoomRatio, zoomState, camera, animated, false, zoomStep, null)

        CoroutineScopes.scoped(MutexJob(InputMode.Default, k.mutex, job, null))
    }
}
