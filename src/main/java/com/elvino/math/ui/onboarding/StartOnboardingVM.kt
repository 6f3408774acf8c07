package com.elvino.math.ui.onboarding

import com.elvino.math.BaseViewModel
import com.elvino.math.TicketRepositoryImpl
import com.elvino.math.UserPreferences

/**
 * The onboarding intro (DI case 33). Its screen marks onboarding as shown in [storage] and routes
 * to the tickets and the user's chat, whose id comes from [ticketRepository].
 */
class StartOnboardingVM(
    val storage: UserPreferences,
    val ticketRepository: TicketRepositoryImpl,
) : BaseViewModel() {

    /** The user's setup is complete once a ticket (the set-up chat) is stored for them. */
    val isSetupCompleted: Boolean get() = storage.fakeTicketId != null

    /** The set-up chat has a ticket on the server (its id is known), so it can be reopened. */
    val isChatStarted: Boolean get() = (storage.fakeTicketId ?: 0) > 0
}
