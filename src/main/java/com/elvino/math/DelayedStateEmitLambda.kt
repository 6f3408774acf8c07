/*
 * Waits for a value read through LazyStateGetter from the holder to settle. That value is then
 * sent to the screen state as a ChatStateUpdate, but only while the screen's current type is
 * ChatStateUpdate.
 */
package com.elvino.math

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class DelayedStateEmitLambda(
    private val aiAutoFeedbackSetting: State<*>,
    private val holder: MutableState<*>,
) {
    suspend operator fun invoke() {
        // Only emits while the bound state expects a ChatStateUpdate
        if ((aiAutoFeedbackSetting.value as ScreenState).current.type != ChatStateUpdate::class) {
            return
        }
        // Equal consecutive values are dropped, and a value must stay unchanged for 400 ms before
        // first takes it.
        val flow = snapshotFlow(LazyStateGetter(holder, 19)).distinctUntilChanged().debounce(400L)
        val snapshot = flow.first() as ChatSnapshot
        val update = ChatStateUpdate(snapshot)
        (aiAutoFeedbackSetting.value as ScreenState).onEvent(update)
    }
}
