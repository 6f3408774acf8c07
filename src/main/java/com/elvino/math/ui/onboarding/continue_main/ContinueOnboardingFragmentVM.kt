package com.elvino.math.ui.onboarding.continue_main

import androidx.lifecycle.SavedStateHandle
import com.elvino.math.AnalyticsManager
import com.elvino.math.TicketRepositoryImpl
import com.elvino.math.UserPreferences

/**
 * The onboarding survey under the name its screen and the DI switch use (case 8); the survey
 * itself is ContinueOnboardingFragmentVMTest (case 7). The repositories are kept visible for the
 * routes built after the survey (OnboardingItemsBuilder).
 */
class ContinueOnboardingFragmentVM(
    analyticsManager: AnalyticsManager,
    settingsRepository: UserPreferences,
    val ticketRepository: TicketRepositoryImpl,
    savedStateHandle: SavedStateHandle,
) : ContinueOnboardingFragmentVMTest(analyticsManager, settingsRepository, ticketRepository, savedStateHandle) {

    companion object
}
