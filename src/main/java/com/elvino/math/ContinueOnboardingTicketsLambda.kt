/*
 * Builds the navigation directions that the view model publishes as UI state. A tickets-setup
 * action always comes first. Without a subscription, it adds a chat action for a ticket, followed
 * by either an upsell item or a subscription direction.
 */
package com.elvino.math

import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.ui.chat.models.TicketInfo
import com.elvino.math.ui.onboarding.continue_main.ContinueOnboardingFragmentVMTest
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.first

class ContinueOnboardingTicketsLambda(
    private val vm: ContinueOnboardingFragmentVMTest,
) {
    suspend operator fun invoke() {
        val items = mutableListOf<NavDirections>()
        items.add(ActionOnlyNavDirections(actionId = R.id.setupTickets))
        // Subscribers get only the tickets-setup action, so no ticket id or discount flag is read.
        if (vm.settingsRepository.hasSubscription()) {
            vm._uiState.value = items.toList()
            return
        }
        // When getFakeTicketId2 returns null, this suspends until the settings source emits a
        // latest id and uses that one.
        val ticketId =
            vm.settingsRepository.getFakeTicketId2()
                ?: vm.settingsSource.observeLatestId().first()
        items.add(SetupChatAction(ticketInfo = TicketInfo(id = ticketId)))
        items.add(
            if (vm.settingsRepository.isDiscountSubscription2()) {
                SbsUpsellItem(launchSource = SbsScreenLaunchSource.Undefined)
            } else {
                SubscriptionDirection(launchSource = SbsScreenLaunchSource.Undefined)
            }
        )
        vm._uiState.value = items.toList()
    }
}
