/*
 * Describes one web search result with optional question-and-answer data and related equations,
 * and parcels it field by field. qnaData uses an explicit presence flag and count, and each
 * MSQnaDatum writes itself. relatedEquations uses Parcel's own string-list encoding.
 * createFromParcel must consume values in exactly the order writeToParcel produces them.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSWebResult(
    val title: String?,
    val snippet: String?,
    val url: String?,
    val qnaData: List<MSQnaDatum>?,
    var isExactMatch: Boolean = false,
    val relatedEquations: List<String>?,
    val favIconImgData: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MSWebResult> {
        override fun createFromParcel(parcel: Parcel): MSWebResult {
            return MSWebResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<MSQnaDatum>().apply {
                    repeat(parcel.readInt()) {
                        add(MSQnaDatum.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MSWebResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(snippet)
        parcel.writeString(url)
        if (qnaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qnaData.size)
            qnaData.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeInt(if (isExactMatch) 1 else 0)
        // writeStringList encodes null itself, and createStringArrayList turns that back into
        // null, so no separate flag is written.
        parcel.writeStringList(relatedEquations)
        parcel.writeString(favIconImgData)
    }
}
