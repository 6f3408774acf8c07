/*
 * Runs a restartable suspend block that collects thresholdScope's flow source. invoke has create
 * build a fresh instance that holds the handler, then drives invokeSuspend on it. invokeSuspend
 * wraps the source in a TransformedFlow with a DistinctStep. It collects that flow into a
 * ThresholdFilterCollector, which shares a counter that starts at Int.MIN_VALUE.
 */
package com.elvino.math

import kotlin.jvm.internal.Ref
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.Continuation

class FlowLauncher(
    val thresholdScope: ContainerContext,
    continuation: Continuation<*>?,
) : SuspendBlock(2, continuation), Function2 {
    var label: Int = 0
    var collectorArg: Any? = null

    override fun invoke(handler: Any?, continuation: Any?): Any? {
        return (this.create(handler as ContinuationHandler, continuation as Continuation<*>) as FlowLauncher)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val handler = collectorArg as ContinuationHandler
                val config = Ref.IntRef()
                // Int.MIN_VALUE is the starting value the collector reads and updates through this
                // shared reference.
                config.value = Int.MIN_VALUE
                val source = thresholdScope.flowSource as HoldsFlow
                val flow = TransformedFlow(source, DistinctStep(null), 3)
                val collector = ThresholdFilterCollector(config, handler)
                // The label is set before collecting, so a resume after suspension enters branch
                // 1, which only rethrows a failure carried in result.
                this.label = 1
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val launcher = FlowLauncher(this.thresholdScope, completion)
        launcher.collectorArg = value
        return launcher
    }
}
