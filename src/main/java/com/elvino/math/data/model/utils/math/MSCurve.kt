/*
 * Parcelable curve made of an expression and its point groups. writeToParcel emits the expression,
 * then the group count, then each group. The Parcel constructor reads them back in that order
 * through MSPointGroup's CREATOR, so both sides must change together.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSCurve(
    var curveExpression: String = "",
    var pointGroups: List<MSPointGroup> = emptyList()
) : Parcelable {

    private constructor(parcel: Parcel) : this() {
        curveExpression = parcel.readString()!!
        // A count of 3 makes the loop below read exactly three groups, and a wrong count shifts
        // every later read.
        val groupsLength = parcel.readInt()
        val groupList = mutableListOf<MSPointGroup>()
        repeat(groupsLength) {
            groupList.add(MSPointGroup.CREATOR.createFromParcel(parcel))
        }
        pointGroups = groupList
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(curveExpression)
        val groupSize = pointGroups.size
        parcel.writeInt(groupSize)
        for (group in pointGroups) {
            group.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<MSCurve> = object : Parcelable.Creator<MSCurve> {

            override fun createFromParcel(parcel: Parcel): MSCurve = MSCurve(parcel)

            override fun newArray(size: Int): Array<MSCurve?> = arrayOfNulls(size)
        }
    }
}
