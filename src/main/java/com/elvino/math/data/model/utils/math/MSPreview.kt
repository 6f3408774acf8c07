/*
 * Carries a solver result, a list of web results and an error flag with message, and packs them
 * into a Parcel where each nullable object is preceded by a 0/1 presence marker.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSPreview(
    val mathSolverResult: MSMathSolverResult?,
    val webResults: List<MSWebResult>?,
    var isError: Boolean = false,
    val errorMessage: String?
) : Parcelable {
    /**
     * Mirrors writeToParcel field by field: a 0 marker yields null without reading further,
     * otherwise the result or the count-prefixed list follows; for example 1, 2, item, item
     * rebuilds a two-element list.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MSMathSolverResult.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<MSWebResult>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MSWebResult.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mathSolverResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mathSolverResult.writeToParcel(parcel, flags)
        }
        if (webResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(webResults.size)
            webResults.forEach { it.writeToParcel(parcel, flags) }
        }
        // The flag is stored as an int because reading treats any nonzero value as true.
        parcel.writeInt(if (isError) 1 else 0)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MSPreview> {
        override fun createFromParcel(parcel: Parcel): MSPreview {
            return MSPreview(parcel)
        }

        override fun newArray(size: Int): Array<MSPreview?> {
            return arrayOfNulls(size)
        }
    }
}
