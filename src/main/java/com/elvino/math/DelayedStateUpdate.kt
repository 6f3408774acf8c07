/*
 * Runs as a suspending block that, only while the held screen is a ValueScreen, reads the source
 * state through a de-duplicated, debounced flow. It then reports the collected value as a new
 * ValueScreen through the screen state's onChange callback.
 */
package com.elvino.math

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class DelayedStateUpdate(
    private val stateHolder: State<*>,
    private val stateSource: MutableState<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val fState = (stateHolder.value as ScreenState).screen
        // Only the value screen is updated.
        if (fState.kind != ValueScreen::class) return

        val flow = CoroutineUtils.debounce(
            CoroutineUtils.distinctUntilChanged(
                CursorColumns.asFlow(LazyStateGetter(stateSource, 20)),
            ),
            400L
        )
        // The callback is read from stateHolder again after collection, so it belongs to the
        // screen state current at that moment, not the one checked above.
        val newState = ValueScreen(CoroutineUtils.collectLatestValue(flow))
        (stateHolder.value as ScreenState).onChange.invoke(newState)
    }
}
