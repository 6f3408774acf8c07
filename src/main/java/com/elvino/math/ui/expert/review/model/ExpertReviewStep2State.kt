/*
 * Data class holding the expert image and name, a coin count, an optional tip index and custom
 * tip, and a rating. Its equals, hashCode and toString are generated from all six properties.
 */
package com.elvino.math.ui.expert.review.model

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.CreatorFactory
import com.elvino.math.ImageData
import com.elvino.math.TextData

data class ExpertReviewStep2State(
    val expertImage: ImageData,
    val expertName: TextData,
    val coinsCount: Int,
    val chosenTipIndex: Int?,
    val customTip: Int?,
    val rating: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.expertImage, flags)
        out.writeParcelable(this.expertName, flags)
        out.writeInt(this.coinsCount)
        // Nullable values are written as a presence flag followed by the value
        if (this.chosenTipIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.chosenTipIndex)
        }
        if (this.customTip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.customTip)
        }
        // The rating comes last, so it must be read after both tip entries.
        out.writeInt(this.rating)
    }
    companion object {
        @JvmField
        val CREATOR = CreatorFactory<ExpertReviewStep2State>(25)
    }
}
