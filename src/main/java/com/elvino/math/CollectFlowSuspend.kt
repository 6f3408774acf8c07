/*
 * Turns the source into a flow through StateSelector and CursorColumns, moves it onto a
 * dispatcher, then wraps it with the action and an empty holder and collects it.
 */
package com.elvino.math

import kotlin.jvm.internal.Ref

class CollectFlowSuspend(
    val source: h66,
    val action: Function1
) {
    suspend fun run() {
        val stateFlow = CursorColumns.toFlow(StateSelector(source, 2))
        val flow = CoroutineUtils.toDispatcher(stateFlow)
        val collector = ActionLambda(2, action)
        val holder = Ref.ObjectRef<Any?>()
        val favoriteFlow = FavoriteStateFlow(flow, holder, collector, 1)
        CoroutineUtils.collect(favoriteFlow)
    }
}
