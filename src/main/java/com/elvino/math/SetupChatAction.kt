/*
 * Navigation direction to the setupChat destination that carries a TicketInfo. The arguments
 * getter builds a fresh Bundle on every read, storing the ticket under the key ticketInfo.
 */
package com.elvino.math

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvino.math.ui.chat.models.TicketInfo

data class SetupChatAction(
    val ticketInfo: TicketInfo
) : NavDirections {
        override val actionId: Int = R.id.setupChat

    override val arguments: Bundle get() = toBundle()

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
          // Parcelable is checked first, so a type implementing both interfaces is stored as a
          // Parcelable. A type implementing neither makes toBundle, and therefore arguments,
          // throw.
          if (Parcelable::class.java.isAssignableFrom(TicketInfo::class.java)) {
              result.putParcelable("ticketInfo", this.ticketInfo as Parcelable)
          } else if (java.io.Serializable::class.java.isAssignableFrom(TicketInfo::class.java)) {
              result.putSerializable("ticketInfo", this.ticketInfo as java.io.Serializable)
          } else {
              throw UnsupportedOperationException(
                      TicketInfo::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
        
        return result
    }

    override fun toString(): String = "SetupChat(ticketInfo=$ticketInfo)"
}
