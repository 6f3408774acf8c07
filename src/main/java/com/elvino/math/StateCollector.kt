/*
 * Hands a handler true only when the trigger answers LAUNCH_INITIAL_REFRESH; a null trigger gives
 * false.
 */
package com.elvino.math

class StateCollector(private val state: RefreshTrigger?) {
    suspend fun collect(collector: ContinuationHandler<Boolean?>) {
        collector.handle(
            (if (state == null) null else (state as RefreshTriggerImpl).launchInitialRefresh())
                    === InitialRefreshState.LAUNCH_INITIAL_REFRESH
        )
    }
}
