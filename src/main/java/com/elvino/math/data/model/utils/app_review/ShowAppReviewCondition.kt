/*
 * Tracks whether the in-app review was shown. systemInAppShown returns a marked copy and leaves
 * the original unchanged.
 */
package com.elvino.math.data.model.utils.app_review

data class ShowAppReviewCondition(
    val inAppReviewShown: Boolean = false,
) {
    val shouldShowReviewOffer: Boolean
        get() = !inAppReviewShown

    fun systemInAppShown(): ShowAppReviewCondition {
        return copy(inAppReviewShown = true)
    }
}
