/*
 * Suspends while the holder's animator animates to amount using spec.
 */
package com.elvino.math

import androidx.compose.animation.core.FiniteAnimationSpec

internal suspend fun ProgressHolder.setFloatValue(amount: Float, spec: FiniteAnimationSpec<Float>) {
    animator.animate(amount, spec)
}
