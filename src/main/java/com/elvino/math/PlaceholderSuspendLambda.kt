/*
 * A one-argument suspend lambda with the usual create and invoke plumbing: invoke builds a fresh
 * instance for the given continuation and runs it from label 0.
 */
package com.elvino.math

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation

class PlaceholderSuspendLambda(
    continuation: Continuation<*>?,
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    var label: Int = 0

    override fun create(continuation: Continuation<*>): Continuation<*> {
        return PlaceholderSuspendLambda(continuation)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as PlaceholderSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // The body always fails on its first run.
                throw NullPointerException()
            }

            // Reached only when the lambda is resumed after label was set to 1; it rethrows any
            // failure carried by result, or returns Unit.
            1 -> {
                result.getOrThrow()
                Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
