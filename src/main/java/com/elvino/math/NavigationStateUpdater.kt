/*
 * Takes the first destination value and records it as the bottom bar destination in the UI state,
 * for home and history only.
 */
package com.elvino.math

import com.elvino.math.ui.main_activity.MainActivityVM

class NavigationStateUpdater(private val viewModel: MainActivityVM) {
    suspend operator fun invoke() {
        // Any other destination class matches no branch, so the UI state stays untouched.
        when (viewModel.destination.firstValue().entry.destinationClass) {
            HomeDestination::class -> {
                val uiState = viewModel.uiState
                // Retry until the state is replaced without a concurrent change
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, value.copy(bnvDestination = HomeDestination))) break
                }
            }

            // This is the same compare-and-set loop as the home branch, using the history
            // destination.
            HistoryDestination::class -> {
                val uiState = viewModel.uiState
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, value.copy(bnvDestination = HistoryDestination))) break
                }
            }

        }
    }
}
