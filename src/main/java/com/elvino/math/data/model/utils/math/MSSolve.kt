/*
 * Holds one solver result and flattens it into an Android Parcel. writeToParcel writes the five
 * strings, an int for isError, then a flag and the nested preview. createFromParcel reads them
 * back in that exact order, so the two methods must change together. Gson uses
 * PreviewTextTypeAdapter for previewText.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.data.model.utils.tools.PreviewTextTypeAdapter
import com.google.gson.annotations.JsonAdapter

data class MSSolve(
    val skillName: String?,
    val clickthroughUri: String?,
    val templateName: String?,
    val imageUri: String?,
    val renderHint: String?,
    var isError: Boolean = false,
    @JsonAdapter(PreviewTextTypeAdapter::class)
    val previewText : MSPreview?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MSSolve> {
        override fun createFromParcel(parcel: Parcel): MSSolve {
            // The arguments follow writeToParcel's order. A flag of 0 restores a null preview; any
            // other value lets MSPreview read its own fields from the current parcel position.
            return MSSolve(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MSPreview.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MSSolve?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skillName)
        parcel.writeString(clickthroughUri)
        parcel.writeString(templateName)
        parcel.writeString(imageUri)
        parcel.writeString(renderHint)
        parcel.writeInt(if (isError) 1 else 0)

        // The 0/1 marker tells the reader whether preview fields follow; it must match the check
        // in createFromParcel.
        if (previewText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            previewText.writeToParcel(parcel, flags)
        }
    }
}
