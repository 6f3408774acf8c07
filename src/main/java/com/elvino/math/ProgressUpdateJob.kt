/*
 * Animates the request's size state to a target IntSize and then reports the start and end sizes
 * through the optional callback.
 */
package com.elvino.math

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.ui.unit.IntSize

class ProgressUpdateJob(
    private val request: ProgressRequest,
    private val timestamp: IntSize,
    private val callbacks: ProgressCallbacks,
) {
    suspend operator fun invoke() {
        // Suspends until the animation ends and uses the spec from callbacks.
        val result = request.animationState.animateTo(
            targetValue = timestamp,
            animationSpec = callbacks.animationSpec
        )

        // Notify only when the animation ran to its target
        if (result.endReason == AnimationEndReason.Finished) {
            // A null onProgress skips the report. For example, starting at 100x100 and finishing
            // at 200x200 passes (100x100, 200x200).
            callbacks.onProgress?.invoke(
                request.startSize,
                result.endState.value
            )
        }
    }
}
