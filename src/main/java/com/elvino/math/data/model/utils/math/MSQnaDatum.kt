/*
 * Holds the text fields of one question-and-answer entry, all nullable, and packs them into a
 * Parcel as eight strings in declaration order.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSQnaDatum(
    val title: String?,
    val question: String?,
    val answer: String?,
    val url : String?,
    val qnaImage : String?,
    val source : String?,
    val sourceURL : String?,
    val sourceLogo : String?
) : Parcelable {
    /**
     * Reading relies purely on position, so the eight reads must stay in the same order as the
     * eight writes below; adding, removing or reordering a field on only one side shifts every
     * later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(question)
        parcel.writeString(answer)
        parcel.writeString(url)
        parcel.writeString(qnaImage)
        parcel.writeString(source)
        parcel.writeString(sourceURL)
        parcel.writeString(sourceLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MSQnaDatum> {
        override fun createFromParcel(parcel: Parcel): MSQnaDatum {
            return MSQnaDatum(parcel)
        }

        override fun newArray(size: Int): Array<MSQnaDatum?> {
            return arrayOfNulls(size)
        }
    }
}
