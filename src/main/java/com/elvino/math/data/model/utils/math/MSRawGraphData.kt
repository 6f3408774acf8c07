/*
 * Wraps an optional list of MSCurve items and packs it into a Parcel as a presence marker, then a
 * count and each curve in order.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSRawGraphData(
    val curveData: List<MSCurve>?
) : Parcelable {
    /**
     * A 0 marker returns null, so an empty list and a null list stay distinct: empty writes 1 then
     * 0, null writes only 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else
            mutableListOf<MSCurve>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(MSCurve.CREATOR.createFromParcel(parcel))
                }
            }
    ) {
    }

    /**
     * Being a val, curveData smart-casts after the null check.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (curveData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(curveData.size)
            curveData.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MSRawGraphData> {
        override fun createFromParcel(parcel: Parcel): MSRawGraphData {
            return MSRawGraphData(parcel)
        }

        override fun newArray(size: Int): Array<MSRawGraphData?> {
            return arrayOfNulls(size)
        }
    }
}
