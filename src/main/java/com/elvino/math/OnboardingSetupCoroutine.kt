/*
 * Runs the start of onboarding for StartOnboardingFragment. It first marks onboarding as shown. If
 * setup is already complete, it opens the active chat or the ticket list. Otherwise it finds a
 * ticket id and navigates through the setup, chat and subscription screens.
 */
package com.elvino.math

import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.ui.chat.models.TicketInfo
import com.elvino.math.ui.onboarding.StartOnboardingFragment
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.flow.firstOrNull

class OnboardingSetupCoroutine(
    private val fragment: StartOnboardingFragment
) {
    suspend operator fun invoke() {
        // This is set before the branch, so both navigation paths record onboarding as shown.
        fragment.viewModel.storage.isBoardingShowed = true
        val vm = fragment.viewModel
        if (vm.isSetupCompleted) {
            fragment.navigate(
                if (fragment.viewModel.isChatStarted) OnboardingDirections.toActiveChat()
                else ActionOnlyNavDirections(R.id.openTickets)
            )
            return
        }
        val setupDirection = ActionOnlyNavDirections(R.id.setupTickets)
        val setupVm = fragment.viewModel
        // Prefer the stored ticket id, otherwise wait for the repository to provide one
        val ticketId = setupVm.storage.fakeTicketId
            ?: setupVm.ticketRepository.observeLatestId().firstOrNull()
        val info = TicketInfo(ticketId)
        // Navigates the three directions in list order, using the splash animators.
        fragment.navigateAll(
            listOf(
                setupDirection,
                SetupChatAction(info),
                SubscriptionDirection(SbsScreenLaunchSource.Undefined)
            ),
            R.animator.splash_enter,
            R.animator.splash_exit
        )
    }
}
