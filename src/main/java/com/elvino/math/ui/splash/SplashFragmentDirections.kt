package com.elvino.math.ui.splash

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvino.math.R
import com.elvino.math.ui.chat.models.TicketInfo

class SplashFragmentDirections private constructor() {
    /** Opens the chat of one ticket; the chat screen reads its "ticketInfo" argument. */
    private data class ActionSplashFragmentToChatFragment(val ticketInfo: TicketInfo) : NavDirections {
        override val actionId: Int = R.id.action_splashFragment_to_chatFragment
        override val arguments: Bundle
            get() = bundleOf("ticketInfo" to ticketInfo)
    }

    companion object {
        fun actionSplashFragmentToCameraFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_cameraFragment)

        fun actionSplashFragmentToSubscriptionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_subscriptionsFragment)

        fun actionSplashFragmentToOnboarding(): NavDirections =
            ActionOnlyNavDirections(R.id.setupOnboarding)

        fun actionSplashFragmentToTickets(): NavDirections =
            ActionOnlyNavDirections(R.id.setupTickets)

        fun actionSplashFragmentToChatFragment(ticketInfo: TicketInfo): NavDirections =
            ActionSplashFragmentToChatFragment(ticketInfo)
    }
}
