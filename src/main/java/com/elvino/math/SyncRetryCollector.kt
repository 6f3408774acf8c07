/*
 * Handles one press of one pointer inside a pointer input scope. It waits for the first down and
 * calls onPress. It then reads pointer events until an event no longer holds that pointer in a
 * pressed state, and calls onRelease. label marks the suspension point (1 after the down wait, 2
 * after each event wait), and scope and lastResult keep the scope and the down change across each
 * suspension.
 */
@file:Suppress("UNCHECKED_CAST")

package com.elvino.math

import kotlin.coroutines.Continuation

/**
 * Waits for a pointer to go down, reports the press and then keeps reading pointer events
 * until that pointer is no longer pressed, when the release is reported.
 */
class SyncRetryCollector(
    @JvmField val syncPolicy: PressListener,
    continuation: Continuation<Any?>?
) : RestrictedLambda(continuation), TwoArgFunction {

    @JvmField var label = 0
    @JvmField var scope: Any? = null
    /**
     * The down change whose id is tracked until release.
     */
    @JvmField var lastResult: PointerChange? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = SyncRetryCollector(syncPolicy, completion as Continuation<Any?>)
        collector.scope = value
        return collector
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as PointerScope, p2 as Continuation<*>) as SyncRetryCollector)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val scopeId: PointerScope
        val currentResult: PointerChange
        var peersResult: Any?

        if (state == 0 || state == 1) {
            val firstDown: Any?
            if (state == 0) {
                result.getOrThrow()
                scopeId = scope as PointerScope
                scope = scopeId
                label = 1
                firstDown = TapGestures.awaitFirstDown(scopeId, this, 3)
                if (firstDown === suspended) return suspended
            } else {
                scopeId = scope as PointerScope
                firstDown = result.getOrThrow()
            }
            currentResult = firstDown as PointerChange
            val downPosition = currentResult.position
            // onPress is called once per down, before any following pointer event is read.
            syncPolicy.onPress()
            scope = scopeId
            lastResult = currentResult
            label = 2
            peersResult = PointerScopes.awaitPointerEvent(scopeId, this)
            if (peersResult === suspended) return suspended
        } else if (state == 2) {
            currentResult = lastResult as PointerChange
            scopeId = scope as PointerScope
            peersResult = result.getOrThrow()
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (true) {
            val changes = (peersResult as PointerEvent).changes
            val size = changes.size
            var stillPressed = false
            for (index in 0 until size) {
                val change = changes[index] as PointerChange
                // Only the change with the down pointer's id counts. If another pointer stays
                // pressed while the tracked one lifts or is missing from the event, the release is
                // still reported.
                if (PointerIds.equal(change.id, currentResult.id) && change.pressed) {
                    stillPressed = true
                    break
                }
            }
            if (!stillPressed) {
                syncPolicy.onRelease()
                return Unit
            }
            // Saves the scope and the tracked change again before suspending, so a resumption at
            // label 2 can restore them.
            scope = scopeId
            lastResult = currentResult
            label = 2
            peersResult = PointerScopes.awaitPointerEvent(scopeId, this)
            if (peersResult === suspended) return suspended
        }
    }
}
