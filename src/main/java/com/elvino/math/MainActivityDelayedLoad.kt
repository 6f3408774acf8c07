/*
 * Waits 2400 milliseconds, then asks the main activity view model to handle the initial route.
 */
package com.elvino.math

import com.elvino.math.ui.main_activity.MainActivityVM
import kotlinx.coroutines.delay

class MainActivityDelayedLoad(
    private val viewModel: MainActivityVM,
) {
    suspend operator fun invoke() {
        delay(2400L)
        viewModel.handleInitialRoute()
    }
}
