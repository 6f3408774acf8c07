/*
 * Parcelable bundle of a problem type, a list of step types and a market string, moved through a
 * Parcel as three fields in a fixed order.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSCustomBingQueries(
    val problemType: String?,
    val stepTypes: List<String>,
    val market: String?
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them: problem type, then step types, then
     * market. Reordering either side breaks the round trip.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.createStringArrayList() as List<String>, parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(problemType)
        parcel.writeStringList(stepTypes)
        parcel.writeString(market)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<MSCustomBingQueries> = object : Parcelable.Creator<MSCustomBingQueries> {

            override fun createFromParcel(parcel: Parcel): MSCustomBingQueries = MSCustomBingQueries(parcel)

            override fun newArray(size: Int): Array<MSCustomBingQueries?> = arrayOfNulls(size)
        }
    }
}
