/*
 * Suspends while the animatable runs toward a target built from the delay, using the default
 * bounds spec.
 */
package com.elvino.math

internal class DelayedAnimationLambda(private val animatable: Animatable3, private val delayMillis: Long) {
    suspend operator fun invoke() {
        val delayedValue = DelayedValue(delayMillis)
        val animationSpec = DefaultValues.DEFAULT_BOUNDS
        animatable.animateTo(delayedValue, animationSpec)
    }
}
