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
) : BaseViewModel()
