/*
 * Writes one solver action (name, solution, math type and optional template steps) to a Parcel and
 * reads it back; MSMathSolverResult writes and reads a list of these inline. Both sides use the
 * same order: three strings, then a presence flag, a count and each MSTemplateStep.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSMathSolverResultAction(
    val actionName: String?,
    val solution: String?,

    val mathType: String?,

    val templateSteps: List<MSTemplateStep>?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            MSTemplateStep.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionName)
        parcel.writeString(solution)
        parcel.writeString(mathType)
        if (templateSteps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(templateSteps.size)
            templateSteps.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MSMathSolverResultAction> {
        override fun createFromParcel(parcel: Parcel): MSMathSolverResultAction {
            return MSMathSolverResultAction(parcel)
        }

        override fun newArray(size: Int): Array<MSMathSolverResultAction?> {
            return arrayOfNulls(size)
        }
    }
}
