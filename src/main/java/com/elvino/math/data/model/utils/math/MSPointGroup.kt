/*
 * Bundles a list of MSPoint values with a type string and packs them into a Parcel as a count,
 * then each point's two doubles, then the string.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSPointGroup(
    var points : List<MSPoint> = emptyList(),
    var groupType : String = ""
) : Parcelable {
    /**
     * Reads the count, then that many points through MSPoint's parcel constructor with no
     * per-point marker; zero or a negative count yields an empty list.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<MSPoint>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MSPoint(parcel))
            }
        },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(points.size)
        points.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(groupType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MSPointGroup> {
        override fun createFromParcel(parcel: Parcel): MSPointGroup {
            return MSPointGroup(parcel)
        }

        override fun newArray(size: Int): Array<MSPointGroup?> {
            return arrayOfNulls(size)
        }
    }
}
