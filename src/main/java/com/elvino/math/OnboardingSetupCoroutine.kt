package com.elvino.math

import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.ui.chat.models.TicketInfo
import com.elvino.math.ui.onboarding.StartOnboardingFragment

class OnboardingSetupCoroutine(
    private val fragment: StartOnboardingFragment
) {
    suspend operator fun invoke() {
        // Set before any branch, so onboarding counts as shown even when setup is already
        // complete.
        fragment.viewModel.storage.isOnboardingShown = true
        val vm = fragment.viewModel
        // With setup complete, skip the ticket lookup and open the active chat if one exists,
        // otherwise the ticket list.
        if (vm.isSetupCompleted) {
            fragment.navigate(
                if (fragment.viewModel.isChatStarted) OnboardingDirections.toActiveChat()
                else ActionOnlyDirections(R.id.openTickets)
            )
            return
        }
        val setupDirection = ActionOnlyDirections(R.id.setupTickets)
        val setupVm = fragment.viewModel
        // Prefer the stored ticket id, otherwise wait for the repository to provide one
        val ticketId = setupVm.storage.lastTicketId
            ?: (setupVm.ticketRepository as TicketIdRepository).ticketIdFlow().firstValue()
        val info = TicketInfo(ticketId)
        // Setup, chat and subscription are passed together, in that order, with the splash
        // animators.
        fragment.navigateAll(
            listOf(
                setupDirection,
                ChatDirection(info),
                SubscriptionDirection(SbsScreenLaunchSource.Undefined)
            ),
            R.animator.splash_enter,
            R.animator.splash_exit
        )
    }
}
