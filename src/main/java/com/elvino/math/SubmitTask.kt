package com.elvino.math

import com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource
import com.elvino.math.ui.expert.review.step_2.ExpertReviewStep2VM

/**
 * The top-up asked for from the expert review (SubmitAction, after the not-enough-coins pop-up):
 * logs it and opens the coin purchase dialog through the navigator.
 */
class SubmitTask(private val viewModel: ExpertReviewStep2VM) {
    suspend fun run() {
        viewModel.logEvent("TopUpButtonClick", null)
        viewModel.navigator.openShop(CoinsScreenLaunchSource.TipDialog)
    }
}
