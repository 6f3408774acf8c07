/*
 * Pairs a template name with an ordered list of steps and parcels them. It hands each step's
 * fields to MSStep's own parcel methods.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSTemplateStep(
    val templateName: String?,
    val steps: List<MSStep>?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<MSTemplateStep> {
        override fun createFromParcel(parcel: Parcel): MSTemplateStep {
            return MSTemplateStep(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<MSStep>().apply {
                    repeat(parcel.readInt()) {
                        add(MSStep.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MSTemplateStep?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is name, presence flag, count, then the steps. For example, two steps write 1, 2,
     * step, step. An empty list writes 1 and 0, so it is read back as empty rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateName)
        if (steps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(steps.size)
            steps.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
