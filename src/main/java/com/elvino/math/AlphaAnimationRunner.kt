/*
 * Animates an alpha Animatable to 1 when enabled or to 0 otherwise, using the given spec, then
 * calls onFinished.
 */
package com.elvino.math

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class AlphaAnimationRunner(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val enabled: Boolean,
    private val animationSpec: AnimationSpec<Float>,
    private val onFinished: () -> Unit
) {

    suspend operator fun invoke() {
        val alphaTarget = if (enabled) 1f else 0f
        animatable.animateTo(alphaTarget, animationSpec)
        // animateTo suspends until the animation ends; if it is interrupted it throws
        // CancellationException, and onFinished is then skipped.
        onFinished.invoke()
    }

}
