/*
 * Checks the owner's lifecycle, marks the in-app review shown, requests the review and then
 * dismisses the dialog; an exception at any step skips the dismissal.
 */
package com.elvino.math

import com.elvino.math.ui.app_review.ReviewVM
import kotlinx.coroutines.CoroutineScope

class ReviewRequestJob(
    private val owner: LifecycleHolder,
    private val dialog: ReviewDialog
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        LifecycleHelpers.requireLifecycle(owner)
        (dialog.reviewVmLazy.value as ReviewVM).markSystemInAppShown()
        (dialog.reviewManager as PlayReviewManager).requestReview()
        dialog.dismiss()
    }
}
