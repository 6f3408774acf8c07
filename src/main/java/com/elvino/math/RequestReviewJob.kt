/*
 * Waits for attachment, marks the review as shown, requests it, then dismisses the dialog.
 */
package com.elvino.math

private suspend fun ReviewDialog.requestReviewJob(activity: ReviewHost) {
    activity.ensureAttached()
    viewModel.markSystemInAppShown()
    reviewManager.requestReview()
    dismiss()
}
