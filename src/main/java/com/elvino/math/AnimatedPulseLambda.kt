/*
 * Plays one pulse: it fades an overlay in, starts the pulse partway through, then fades out. A set
 * skip flag is cleared and suppresses exactly one run. The hidden state suppresses a run without
 * touching the flag.
 */
package com.elvino.math

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AnimatedPulseLambda(
    private val skipFlag: MutableState<Boolean>,
    private val visibility: TaskState,
    private val pulseAnimatable: Animatable<Float, AnimationVector1D>,
    private val fadeAnimatable: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (skipFlag.value == true) {
            skipFlag.value = false
            return
        }
        if (visibility == TaskState.HIDDEN) return

        pulseAnimatable.snapTo(0f)
        val duration = 500
        fadeAnimatable.animateTo(1f, tween(duration))
        // Fade-in has already finished here. After a further 250 ms (half of 500), the pulse is
        // launched in the caller's scope so it runs alongside the fade-out.
        delay((duration * 0.5f).toLong())
        scope.launch(block = AnimateFloatLambda(pulseAnimatable, duration))
        fadeAnimatable.animateTo(0f, tween(duration))
    }
}
