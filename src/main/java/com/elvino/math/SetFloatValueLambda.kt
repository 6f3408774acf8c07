package com.elvino.math

internal suspend fun ProgressHolder.setFloatValue(amount: Float, spec: FiniteAnimationSpec<Float>) {
    // spec controls how the animator moves toward amount.
    animator.animate(amount, spec)
}
