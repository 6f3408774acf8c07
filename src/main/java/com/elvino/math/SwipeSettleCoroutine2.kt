/*
 * Settles a swipeable value onto an anchor. When launched, it reads the value's current position,
 * picks a settle spec from the matching anchor in config, and calls settleTo with the stored
 * velocity and animation spec. create copies all constructor values, and label records whether
 * settleTo has already suspended.
 */
package com.elvino.math

import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation

class SwipeSettleCoroutine2(
    val anchor: Animatable3,
    val config: SwipeConfig,
    val velocity: Float,
    val animationSpec: AnimationSpec,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), TwoArgFunction {
    var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        return SwipeSettleCoroutine2(anchor, config, velocity, animationSpec, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as SwipeSettleCoroutine2)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val current = (anchor.valueState.value as DensityDefaults).value
                // Picks the settle spec that belongs to the anchor the value currently sits on.
                val labelNotSet = if (DensityDefaults.sameValue(current, config.firstAnchor)) item2(DelayedValue.defaultValue)
                else if (DensityDefaults.sameValue(current, config.secondAnchor)) MiddleSettleSpec()
                else if (DensityDefaults.sameValue(current, config.thirdAnchor)) EndSettleSpec()
                else null
                // The anchors are checked in order, so if two anchors coincide the earlier one
                // wins, and a value matching none passes null to settleTo. The label is advanced
                // first so a suspended settle resumes into branch 1.
                label = 1
                if (AnimationSpecs2.settleTo(anchor, velocity, labelNotSet, animationSpec, this) === suspended) {
                    return suspended
                }
            }

            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
