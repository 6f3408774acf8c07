/*
 * Runs once per launch. Only when the pending request in stateHolder targets SelectionResult does
 * it wait for the first selection that stays unchanged for 400 ms, wrap it in a SelectionResult
 * and pass it to the request's onResult. Selections come from a snapshot flow over a
 * SelectionReader built on requestSender, with repeats removed before the debounce.
 */
@file:Suppress("UNCHECKED_CAST")

package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * When the pending request expects a [SelectionResult], waits for the debounced selection
 * and hands it to the request's callback.
 */
class PremiumCheckCollector(
    @JvmField val stateHolder: ObservableState,
    @JvmField val requestSender: SelectionSource,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), TwoArgFunction {

    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PremiumCheckCollector(stateHolder, requestSender, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as PremiumCheckCollector)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val stateHolder = stateHolder
        val premiumFill: Any?
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            premiumFill = result.getOrThrow()
        } else {
            result.getOrThrow()
            // Any other target type ends the coroutine at once without reading selections.
            if ((stateHolder.value as ResultRequest).target.type != SelectionResult::class) {
                return Unit
            }
            val selections = FlowOperators.distinctValues(
                SnapshotFlows.snapshotFlow(SelectionReader(requestSender, 8))
            )
            val debounce = FlowOperators.debounce(selections, 400L)
            label = 1
            // Label 1 tells a resumption that the result holds the awaited selection.
            premiumFill = FlowOperators.awaitFirst(debounce, this)
            if (premiumFill === suspended) return suspended
        }

        val selection = premiumFill as Selection
        // The holder is read again after the wait, so the callback of whichever request it holds
        // at that moment receives the result.
        val action = SelectionResult(selection)
        (stateHolder.value as ResultRequest).onResult.invoke(action)
        return Unit
    }
}
