package com.elvino.math

internal class EffectRunner {
    suspend fun run(animationScope: AnimationScope) {
        // Never returns normally. It ends only when the coroutine is cancelled or animate throws.
        while (true) {
            // Throws ClassCastException if animate returns anything other than a TweenFrame.
            val frame = animationScope.animate(AnimationPhase.Initial) as TweenFrame
            for (tweenState in frame.items) {
                tweenState.update()
            }
        }
    }
}
