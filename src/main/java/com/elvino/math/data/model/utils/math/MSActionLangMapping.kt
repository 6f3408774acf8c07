/*
 * Parcelable holder for an optional list of strings, written to and read from a Parcel as a single
 * string list.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSActionLangMapping(val solveForX: List<String>?) : Parcelable {

    /**
     * Reads back the list that writeToParcel wrote, and a null list written there comes back as
     * null.
     */
    private constructor(parcel: Parcel) : this(parcel.createStringArrayList() as List<String>?)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(solveForX)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<MSActionLangMapping> = object : Parcelable.Creator<MSActionLangMapping> {

            override fun createFromParcel(parcel: Parcel): MSActionLangMapping = MSActionLangMapping(parcel)

            override fun newArray(size: Int): Array<MSActionLangMapping?> = arrayOfNulls(size)
        }
    }
}
