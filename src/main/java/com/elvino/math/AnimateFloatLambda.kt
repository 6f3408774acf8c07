package com.elvino.math

/** Animates [animatable] to 1 over [durationMillis]. */
class AnimateFloatLambda(@JvmField val animatable: un, @JvmField val durationMillis: Int) : suspend (in1) -> Unit {
    override suspend fun invoke(scope: in1) {
        // Suspends until the animation ends. The target is always 1.
        animatable.c(1.0f, ii5.N(durationMillis))
    }
}
