package com.elvino.math

class ResetAlphaAnimation(private val host: DragAnimationState) {
    suspend fun invokeSuspend() {
        val animSpec = AnimationSpecs.tween(
            durationMillis = 150,
            easing = AnimationEasings.defaultEasing
        )
        // Slides offsetX back to zero over 150 ms.
        host.offsetX.animateTo(0f, animationSpec = animSpec)
    }
}
