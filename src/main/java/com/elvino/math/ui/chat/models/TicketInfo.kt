/*
 * Wraps an optional Int id that parcels as a presence flag followed by the value, so a null id
 * writes only 0.
 */
package com.elvino.math.ui.chat.models

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.CreatorFactory

data class TicketInfo(val id: Int? = null) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TicketInfo> = CreatorFactory(15)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }

    override fun describeContents() = 0
}
