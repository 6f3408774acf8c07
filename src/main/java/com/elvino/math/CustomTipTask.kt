package com.elvino.math

import com.elvino.math.ui.expert.review.step_2.ExpertReviewStep2VM

/**
 * The custom tip slot (index 3) was tapped: asks the screen for an amount, bounded by the current
 * coin balance; the amount comes back as SelectTipAction.
 */
class CustomTipTask(private val viewModel: ExpertReviewStep2VM) {
    suspend fun run() {
        viewModel.events.emit(CustomTipRequested(viewModel.state.value.coinsCount))
    }
}
