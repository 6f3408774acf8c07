package com.elvino.math

class AlphaAnimationRunner(
    private val animatable: ViewAnimator,
    private val enabled: Boolean,
    private val animationSpec: ChartAnimator,
    private val onFinished: ZeroArgFunction
) {

    suspend operator fun invoke() {
        val alphaTarget = if (enabled) 1f else 0f
        animatable.animateTo(alphaTarget, animationSpec)
        // Runs only if animateTo returns normally; an exception skips it.
        onFinished.invoke()
    }

}
