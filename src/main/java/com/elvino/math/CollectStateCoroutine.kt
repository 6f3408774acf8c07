/*
 * Resets _state to initialState, then collects it with a state handler and a finishing callback.
 */
package com.elvino.math

suspend fun FlowOnce.collectState(
    scope: StateScope,
    collector: d64
) {
    // prime the state before collecting
    _state.value = initialState
    _state.collect(
        { handleState(scope, collector) },
        { onCollectFinished() }
    )
}
