/*
 * Runs as a two-argument suspend lambda that, when launched with a scope, animates the owner's
 * animatable back to zero using a spring spec. It is a hand-written state machine: label 0 starts
 * the animation and label 1 is the resume point after it. create copies only the owner, so each
 * launch starts from label 0.
 */
package com.elvino.math

import kotlin.coroutines.Continuation

class AlphaResetCoroutine(
    val owner: ScrollableListState,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), TwoArgFunction {
    var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        return AlphaResetCoroutine(owner, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as AlphaResetCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val animatable = owner.animatable
                val spec = AnimationsKt.spring(0.0f, 400.0f, 0.5f, 1)
                // The label is advanced before the call, so a suspended animateTo resumes into
                // branch 1 instead of starting the animation again.
                label = 1
                // Animates the value back to zero.
                if (AnimationsKt.animateTo(animatable, 0.0f, spec, true, null, this, 8) === suspended) {
                    return suspended
                }
            }

            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
