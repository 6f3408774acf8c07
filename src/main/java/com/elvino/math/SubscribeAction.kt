/*
 * Runs the pager's subscribe through its retry runner, starting at 0.
 */
package com.elvino.math

suspend fun PagingEventHandler.subscribe(scope: EventScope) {
    val source = pager
    source.retryRunner.runWithRetry(0) {
        source.subscribe(scope)
    }
}
