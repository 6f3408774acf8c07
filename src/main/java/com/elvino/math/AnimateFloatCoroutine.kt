package com.elvino.math

import java.util.concurrent.CancellationException
import kotlin.math.abs

/**
 * Returns [startValue] unchanged when its absolute value is at most 1f. Otherwise runs an
 * animation seeded with [startValue], driven by a frame block that gets [action] and [env],
 * and returns the tracked value, or the animation's value if the animation is cancelled.
 */
private suspend fun animateFloat(
    startValue: Float,
    env: AnimationEnv,
    action: StateValue,
): Float {
    // Values within -1..1 skip the animation and come back as is; for example 0.5f returns 0.5f.
    if (abs(startValue) > 1f) {
        val currentValueFlow = FloatHolder()
        currentValueFlow.value = startValue
        val lastValue = FloatHolder()
        val animation = AnimationSpecs.createAnimatable(0f, startValue)
        try {
            AnimationSpecs.animate(
                animation,
                env.spec,
                false,
                AnimationFrameBlock(lastValue, action, currentValueFlow, env, 2),
            )
        } catch (throwable: CancellationException) {
            // Cancellation is not rethrown; the animatable's last value is returned instead.
            currentValueFlow.value = animation.value
        }
        return currentValueFlow.value
    }
    return startValue
}
