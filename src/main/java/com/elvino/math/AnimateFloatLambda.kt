/*
 * Suspending lambda that drives the float animatable to 1.0 with a tween of durationMillis and
 * ignores its scope argument.
 */
package com.elvino.math

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/** Animates [animatable] to 1 over [durationMillis]. */
class AnimateFloatLambda(@JvmField val animatable: Animatable<Float, AnimationVector1D>, @JvmField val durationMillis: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // animateTo suspends until the tween ends or is cancelled, so the invoking coroutine does
        // not resume before then.
        animatable.animateTo(1.0f, tween(durationMillis))
    }
}
