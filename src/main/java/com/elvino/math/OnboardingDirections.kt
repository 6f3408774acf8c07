package com.elvino.math

import androidx.navigation.NavDirections
import com.elvino.math.ui.chat.models.TicketInfo

/** Where the onboarding intro leads once the user's setup is complete. */
object OnboardingDirections {
    /** The chat of the user's active ticket (an empty TicketInfo: the chat opens the active one). */
    fun toActiveChat(): NavDirections = SetupChatAction(TicketInfo())
}
