/*
 * Parcelable carrying the expert's image and name as plain strings, plus an optional expert id,
 * ticket id and rating. Equality and hashing cover all five fields.
 */
package com.elvino.math.ui.expert.review.model

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.CreatorFactory

class ExpertReviewFlowInfo(
    val expertImage: String,
    val expertName: String,
    val expertId: Int?,
    val ticketId: Int?,
    val rating: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.expertImage)
        out.writeString(this.expertName)
        // Nullable values are written as a presence flag followed by the value
        if (this.expertId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.expertId)
        }
        if (this.ticketId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.ticketId)
        }
        if (this.rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.rating)
        }
    }
    /**
     * Nullable Int fields compare by value, and null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ExpertReviewFlowInfo) {
            return false
        } else if (this.expertImage != other.expertImage) {
            return false
        } else if (this.expertName != other.expertName) {
            return false
        } else if (this.expertId != other.expertId) {
            return false
        } else if (this.ticketId != other.ticketId) {
            return false
        } else {
            return this.rating == other.rating
        }
    }

    override fun hashCode(): Int {
        // The image hash is weighted once more by 31 than the name hash. Each null field
        // contributes 0, and overflow wraps. For example, image hash 1, name hash 2 and three
        // nulls give 1023, then 31713, then 983103, and finally 30476193.
        val hash1 = (this.expertName.hashCode() + this.expertImage.hashCode() * 31) * 31
        val hash2 = hash1 * 31 + (this.expertId?.hashCode() ?: 0)
        val hash3 = hash2 * 31 + (this.ticketId?.hashCode() ?: 0)
        return hash3 * 31 + (this.rating?.hashCode() ?: 0)
    }
    override fun toString(): String {
        return "ExpertReviewFlowInfo(expertImage=" + this.expertImage + ", expertName=" + this.expertName + ", expertId=" + this.expertId + ", ticketId=" + this.ticketId + ", rating=" + this.rating + ")"
    }

    companion object {
        @JvmField
        val CREATOR = CreatorFactory<ExpertReviewFlowInfo>(24)
    }
}
