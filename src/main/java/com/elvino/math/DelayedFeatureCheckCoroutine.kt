/*
 * Only when the screen state's current item is a FeatureCheck, waits for the featureFlags value to
 * settle, then sends a new FeatureCheck carrying that value to onEvent.
 */
package com.elvino.math

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class DelayedFeatureCheckCoroutine(
    private val featureFlags: MutableState<*>,
    private val stateFlow: State<*>
) {
    suspend fun run() {
        val currentState = stateFlow.value as ScreenState
        if (currentState.current.type != FeatureCheck::class) return

        val keysFlow = snapshotFlow(LazyStateGetter(featureFlags, 18)).distinctUntilChanged()

        // Drops values replaced within 400 ms, so a burst of changes yields only its last value;
        // an unchanged initial value passes after 400 ms.
        val debouncedKeysFlow = keysFlow.debounce(400L)

        // Waits for the first value that survives the debounce.
        val firstKeys = debouncedKeysFlow.first() as FeatureState

        (stateFlow.value as ScreenState).onEvent(FeatureCheck(firstKeys))
    }
}
