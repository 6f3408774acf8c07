/*
 * Moves the view model's UI state to TransitionStart, waits 400 ms, then moves it to
 * TransitionEnd. Each step retries compareAndSet until no concurrent update lands between the read
 * and the write.
 */
package com.elvino.math

import com.elvino.math.ui.main_activity.MainActivityVM
import kotlinx.coroutines.delay

class MainStateSequence(val viewModel: MainActivityVM) {

    suspend fun run() {
        val mutableState = viewModel.uiState
        do {
            val v = mutableState.value as MainUiState
        } while (!mutableState.compareAndSet(v, (v as MainUiState).copy(state = TransitionStart)))

        delay(400L)

        do {
            val v = mutableState.value as MainUiState
        } while (!mutableState.compareAndSet(v, (v as MainUiState).copy(state = TransitionEnd)))
    }
}
