/*
 * Defines the chat action hierarchy, whose only member, Send, is a singleton parcelled as a single
 * int.
 */
package com.elvino.math.ui.chat.models

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.ChatUiAction
import com.elvino.math.CreatorFactory
import com.elvino.math.FieldAction2
import com.elvino.math.SecondaryMarker

sealed class ChatAction {
    object Send : FieldAction2, SecondaryMarker, ChatUiAction {
        @JvmField val CREATOR: Parcelable.Creator<Send> = CreatorFactory(9)

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes only the int 1; the object carries no fields of its own.
            out.writeInt(1)
        }

        override fun describeContents() = 0
    }
}
