/*
 * Parcelable pair of a drawn path and an erase flag; the path is written as a Serializable and the
 * flag as 1 or 0, with reading delegated to CreatorFactory.
 */
package com.elvino.math.ui.components.models

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.CreatorFactory
import com.elvino.math.DrawPath

data class DrawViewPathStateSaver(
    val path: DrawPath,
    val isErase: Boolean
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(path)
        out.writeInt(if (isErase) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DrawViewPathStateSaver> by CreatorFactory(16)
}
