/*
 * Sealed set of states for a ticket review flow: three stateless singletons, plus AppReviewOffer,
 * which carries a star count. Each singleton's parcel holds a single int, while AppReviewOffer
 * writes only its starsCount. Each variant has its own CREATOR with its own index, 20 to 23.
 */
package com.elvino.math.ui.expert.review.app_review.models

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.CreatorFactory

sealed interface TicketReviewState : Parcelable {
    object Start : TicketReviewState {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The object holds no data, so this one marker int is its entire parcel payload.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = CreatorFactory<TicketReviewState.Start>(23)
    }
    object BadReview : TicketReviewState {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = CreatorFactory<TicketReviewState.BadReview>(21)
    }
    object Feedback : TicketReviewState {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = CreatorFactory<TicketReviewState.Feedback>(22)
    }
    /**
     * Because this is a data class, equals and hashCode depend only on starsCount. Its CREATOR
     * sits in a companion object, which makes it static.
     */
    data class AppReviewOffer(val starsCount: Int) : TicketReviewState {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(this.starsCount)
        }

        companion object {
            @JvmField
            val CREATOR = CreatorFactory<TicketReviewState.AppReviewOffer>(20)
        }
    }
}
