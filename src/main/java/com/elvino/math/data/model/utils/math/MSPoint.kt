/*
 * A mutable two-dimensional point of doubles that Android can pack into a Parcel.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSPoint(
    var x : Double = 0.0,
    var y : Double = 0.0
) : Parcelable {
    /**
     * Reads the two doubles in the same order writeToParcel writes them, so swapping either side
     * would swap x and y.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(x)
        parcel.writeDouble(y)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MSPoint> {
        override fun createFromParcel(parcel: Parcel): MSPoint {
            return MSPoint(parcel)
        }

        override fun newArray(size: Int): Array<MSPoint?> {
            return arrayOfNulls(size)
        }
    }
}
