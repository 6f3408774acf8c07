package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnimatedPulseLambda(
    private val skipFlag: ChatStateHolder,
    private val visibility: VisibilityState,
    private val pulseAnimatable: Animatable3,
    private val fadeAnimatable: Animatable3,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A set skip flag consumes exactly one run: it is cleared and nothing animates.
        if (skipFlag.value == true) {
            skipFlag.value = false
            return
        }
        if (visibility == VisibilityState.Hidden) return

        pulseAnimatable.snapTo(0f)
        val duration = 500
        fadeAnimatable.animateTo(1f, AnimationSpecs.tween(duration))
        DelayHelper.delay((duration * 0.5f).toLong())
        // The pulse is launched on scope so it runs alongside the fade-out rather than delaying
        // it.
        scope.launch(block = AnimateFloatLambda(pulseAnimatable, duration))
        fadeAnimatable.animateTo(0f, AnimationSpecs.tween(duration))
    }
}
