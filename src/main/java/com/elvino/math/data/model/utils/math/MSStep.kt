/*
 * Carries one solution step, with its hint, step text and the expressions before and after it, and
 * moves it through an Android Parcel.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSStep(
    val hint: String?,
    val step: String?,
    val expression: String?,
    val prevExpression: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MSStep> {
        override fun createFromParcel(parcel: Parcel): MSStep {
            return MSStep(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MSStep?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings in constructor order. createFromParcel reads them back by position,
     * so reordering either side would silently swap fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hint)
        parcel.writeString(step)
        parcel.writeString(expression)
        parcel.writeString(prevExpression)
    }
}
