/*
 * Animates toward the offset between the current value and the target, with onComplete(false) at
 * the end. While the animation runs, a non-scaled spec becomes NoOpTimingSpec, and cancellation
 * ends the call quietly.
 */
package com.elvino.math

import java.util.concurrent.CancellationException

private suspend fun SeekWithRetry.seekTo(spec: TimingSpec, target: Offset) {
    try {
        var keySpec = spec

        val isFascinated = animation.isRunning

        if (isFascinated) {
            keySpec = keySpec as? ScaledTimingSpec ?: NoOpTimingSpec
        }

        val isSpecOverridden = animation.isRunning

        if (!isSpecOverridden) {
            animation.snapTo(target)
        }

        val current = animation.value
        // For example, current (10, 4) and target (6, 1) give (4, 3).
        val speed = Offset(current.x - target.x, current.y - target.y)
        animation.animateTo(speed, keySpec) { seekStep(speed) }
        onComplete(false)

    } catch (e: CancellationException) {
        // seek was interrupted, do nothing.
    }
}
