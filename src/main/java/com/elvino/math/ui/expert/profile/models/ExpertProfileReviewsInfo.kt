/*
 * Parcelable value that onReviewsClick builds to open the reviews screen, carrying the expert's
 * id, name, image and review count. Equality and hashing cover all four fields, so two instances
 * built from the same profile are equal.
 */
package com.elvino.math.ui.expert.profile.models

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.CreatorFactory
import com.elvino.math.ImageData
import com.elvino.math.TextData

class ExpertProfileReviewsInfo(
    val id: Int,
    val name: TextData,
    val image: ImageData,
    val reviewsCount: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Parcel data must be read back in the order it was written: id, name, image, then
     * reviewsCount.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeParcelable(this.name, flags)
        out.writeParcelable(this.image, flags)
        out.writeInt(this.reviewsCount)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ExpertProfileReviewsInfo) {
            return false
        } else {
            if (this.id != other.id) {
                return false
            } else if (this.name != other.name) {
                return false
            } else if (this.image != other.image) {
                return false
            } else {
                return this.reviewsCount == other.reviewsCount
            }
        }
    }
    override fun hashCode(): Int {
        // Each earlier field is weighted by a further factor of 31, and Int overflow wraps
        // silently. For example, id 1, name hash 2, image hash 3 and count 4 give
        // 31*(31*(31+2)+3)+4 = 31810.
        return (31 * (31 * (31 * this.id + this.name.hashCode()) + this.image.hashCode())
                + this.reviewsCount)
    }
    override fun toString(): String {
        return "ExpertProfileReviewsInfo(id=" + this.id + ", name=" + this.name + ", image=" + this.image + ", reviewsCount=" + this.reviewsCount + ")"
    }

    companion object {
        // Shared creator, selected by the model's index
        @JvmField
        val CREATOR = CreatorFactory<ExpertProfileReviewsInfo>(18)
    }
}
