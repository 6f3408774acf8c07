package com.elvino.math

/**
 * Runs the collecting block for this collector through [CoroutineScopes.runBlock].
 */
suspend fun ValueCollector.collectAndRun(onStart: StartAction, action: Function1) {
    // Wraps this collector with both callbacks; the last argument is always null here.
    CoroutineScopes.runBlock(CollectAndRunBlock(this, onStart, action, null))
}
