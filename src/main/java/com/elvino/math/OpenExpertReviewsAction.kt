/*
 * Describes navigation to the openExpertReviews destination, carrying reviewsInfo under the key
 * "reviewsInfo". Each read of arguments builds a new Bundle and chooses how to store the value
 * from the declared class.
 */
package com.elvino.math

import android.os.Bundle
import android.os.Parcelable
import com.elvino.math.ui.expert.profile.models.ExpertProfileReviewsInfo
import java.io.Serializable

data class OpenExpertReviewsAction(
    val reviewsInfo: ExpertProfileReviewsInfo
) : androidx.navigation.NavDirections {
    override val actionId: Int = R.id.openExpertReviews

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The check is made on ExpertProfileReviewsInfo's class, not on the instance. Parcelable
        // is preferred when the class implements both, and implementing neither throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ExpertProfileReviewsInfo::class.java)) {
            bundle.putParcelable("reviewsInfo", reviewsInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExpertProfileReviewsInfo::class.java)) {
            bundle.putSerializable("reviewsInfo", reviewsInfo as Serializable)
        } else {
            throw UnsupportedOperationException("${ExpertProfileReviewsInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun toString(): String = "OpenExpertReviews(reviewsInfo=$reviewsInfo)"
}
