package com.elvino.math

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Google Play's in-app review for one activity: asks Play for a review flow and launches it. Play
 * decides whether the sheet shows; a flow Play refuses (no Play Store, quota) ends quietly, as the
 * app carries on either way.
 */
class PlayReviewManager(
    private val activity: Activity,
    private val manager: ReviewManager = ReviewManagerFactory.create(activity),
) {
    /** True when Play launched its review flow. */
    suspend fun requestReview(): Boolean {
        val info = suspendCancellableCoroutine<com.google.android.play.core.review.ReviewInfo?> { continuation ->
            manager.requestReviewFlow().addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        } ?: return false
        return suspendCancellableCoroutine { continuation ->
            manager.launchReviewFlow(activity, info).addOnCompleteListener { task ->
                continuation.resume(task.isSuccessful)
            }
        }
    }
}
