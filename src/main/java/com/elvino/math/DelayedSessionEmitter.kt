/*
 * Waits until the watched state's value has stayed unchanged for 400 ms. It then sends that value
 * to the current screen step as a DelayedResult event.
 */
package com.elvino.math

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class DelayedSessionEmitter(
    private val sessionState: State<ScreenState>,
    private val eventSource: MutableState<*>
) {
    suspend fun emit() {
        // Does nothing unless the current step expects a DelayedResult.
        if (sessionState.value.current.type != DelayedResult::class) return
        val result = DelayedResult(
            snapshotFlow { eventSource.value }
                .distinctUntilChanged()
                .debounce(400L)
                .first()
        )

        sessionState.value.onEvent(result)
    }
}
