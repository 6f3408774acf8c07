package com.elvino.math

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class DelayedSessionEmitter(
    private val sessionState: AnimatedColor,
    private val eventSource: ChatStateHolder
) {
    suspend fun emit() {
        // Only requests that expect a DelayedResult are answered.
        if (sessionState.value.request.type != DelayedResult::class) return
        val result = DelayedResult(
            snapshotFlow { eventSource.currentInitialMeasureSpec }
                .distinctUntilChanged()
                .debounce(400L)
                .first()
        )

        sessionState.value.onResult(result)
    }
}
