/*
 * Runs an image request inside a coroutine scope. The request task starts with async on the
 * immediate main dispatcher, any request manager bound to a GenericViewTarget's view is cleared,
 * and the coroutine then awaits the task and returns its result. Label 0 starts the work and label
 * 1 resumes with the awaited value.
 */
package com.elvino.math

import coil.target.GenericViewTarget
import kotlin.coroutines.Continuation

class ImageTargetCollector(
    val imageLoader: BitmapConfig,
    val imageRequest: CoroutineScope2,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), TwoArgFunction {
    var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        val collector = ImageTargetCollector(imageLoader, imageRequest, continuation)
        // The launch scope arrives as the first argument and is kept so invokeSuspend can start
        // the async task in it.
        collector.scope = value
        return collector
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as ImageTargetCollector)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val launchScope = scope as LaunchScope
                val deferred = CoroutineBuilders.async(
                    launchScope,
                    (MainDispatcherHolder.dispatcher as MainDispatcher).immediate,
                    ImageExecuteTask(imageLoader, imageRequest, null),
                    2
                )
                val target = this.imageRequest.target
                if (target is GenericViewTarget<*>) {
                    ViewRequestManagers.of(target.g()).clear()
                }
                // The label is set before await, so a suspended await resumes into branch 1, where
                // getOrThrow yields the result or rethrows its failure.
                label = 1
                value = deferred.await(this)
                if (value === suspended) {
                    return suspended
                }
            }

            1 -> value = result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return value
    }
}
