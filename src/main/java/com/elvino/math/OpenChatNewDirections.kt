/*
 * Describes navigation to the openChatNew destination with one TicketInfo argument. The arguments
 * bundle is rebuilt on every read and stores the ticket under the key ticketInfo as a Parcelable
 * or a Serializable, throwing if the class is neither. Equality and the hash depend only on the
 * ticket, because the action id is fixed.
 */
package com.elvino.math

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvino.math.ui.chat.models.TicketInfo
import java.io.Serializable

class OpenChatNewDirections(
    val ticketInfo: TicketInfo,
) : NavDirections {
    override val actionId: Int = R.id.openChatNew

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class that implements both interfaces is stored as
            // a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(TicketInfo::class.java)) {
                result.putParcelable("ticketInfo", this.ticketInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TicketInfo::class.java)) {
                result.putSerializable("ticketInfo", this.ticketInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    TicketInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenChatNewDirections) return false
        if (ticketInfo != other.ticketInfo) return false
        return true
    }

    override fun hashCode(): Int = ticketInfo.hashCode()

    override fun toString(): String = "OpenChatNew(ticketInfo=$ticketInfo)"
}
