/*
 * Emits the view model's state changes to a collector, first sending a StateChangeEffect when the
 * current state is not a ReadyState.
 */
package com.elvino.math

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun MathViewModel.collectMathState(emit: FlowCollector<MathState>) {
    val current = state.value
    if (current !is ReadyState) {
        effects.trySend(StateChangeEffect(current))
    }
    val changes = LambdaFlow(state, { it != current }, 2)
    emit.emitAll(FlowAdapter(changes, 0))
}
