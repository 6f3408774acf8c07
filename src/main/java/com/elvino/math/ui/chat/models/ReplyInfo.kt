/*
 * Holds reply details as a Long id, an optional image, optional text and a required author,
 * parcelled in that order; equality and hashing come from the data class.
 */
package com.elvino.math.ui.chat.models

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.CreatorFactory
import com.elvino.math.ImageData
import com.elvino.math.TextData

data class ReplyInfo(
    val id: Long, val image: ImageData?, val text: TextData?, val author: TextData
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReplyInfo> = CreatorFactory(14)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeParcelable(image, flags)
        out.writeParcelable(text, flags)
        out.writeParcelable(author, flags)
    }

    override fun describeContents() = 0
}
