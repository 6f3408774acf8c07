/*
 * Submits the expert review from the step-2 view model's state. It first rejects a custom tip
 * larger than the coin balance, then builds and sends the review, emits ReviewSubmitted, and may
 * show the app rating dialog. Loading is switched on only after the coin check, so the early
 * return never touches it, and blank text is sent as a null comment.
 */
package com.elvino.math

import androidx.core.os.bundleOf
import com.elvino.math.ui.app_review.ReviewDialog
import com.elvino.math.ui.expert.review.model.ExpertReviewFlowInfo
import com.elvino.math.ui.expert.review.step_2.ExpertReviewStep2VM

class SubmitExpertReviewAction(
    val viewModel: ExpertReviewStep2VM,
    val flowInfo: ExpertReviewFlowInfo,
    val sourceText: String
) {
    suspend fun run() {
        val state = viewModel.state.value
        val customTip = state.customTip
        val availableCoins = state.coinsCount

        if (customTip != null && customTip > availableCoins) {
            viewModel.events.emit(NotEnoughCoinsError.INSTANCE)
            viewModel.logEvent("TopUpDialogShown", null)
            return
        }

        val ticketId = flowInfo.ticketId
        val expertId = flowInfo.expertId
        val rating = viewModel.state.value.rating
        val review = sourceText.takeIf { !it.isBlank() }
        val latestState = viewModel.state.value
        // A custom tip wins; otherwise the chosen index is made 1-based, so index 0 gives a tip of
        // 1, and with neither the tip is null.
        val tipValue = latestState.customTip
            ?: latestState.chosenTipIndex?.plus(1)

        val submitReviewModel = ExpertReviewModel(
            comment = review,
            rate = rating,
            expertId = expertId,
            ticketId = ticketId,
            tip = tipValue
        )

        val loading = viewModel.loadingDelegate
        loading.setLoading(true)
        viewModel.chatRepository.submitExpertReview(submitReviewModel)
        viewModel.events.emit(ReviewSubmitted)

        // A rating of 4 or more opens ReviewDialog with the star count, but only when the settings
        // condition allows it.
        if (submitReviewModel.rate >= 4 &&
            viewModel.settingsRepository.showAppReviewCondition.shouldShowReviewOffer
        ) {
            val ratingDialog = ReviewDialog()
            ratingDialog.arguments = bundleOf("starsCount" to submitReviewModel.rate)
            viewModel.navigator.showDialog(ratingDialog)
        }

        loading.setLoading(false)
    }
}
