package com.elvino.math

/**
 * Suspends the caller until emit accepts the action.
 */
suspend fun callAction(owner: FlowEmitter, action: SuspendAction) {
    owner.emit(action)
}
