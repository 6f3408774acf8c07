/*
 * Builds the onboarding item list and publishes it to the view model's items state in a single
 * assignment. A setup-tickets navigation item always comes first, and subscribers get only that
 * item. Everyone else also gets a chat setup item for a ticket id. They then get one of two upsell
 * items, chosen by the discount flag.
 */
package com.elvino.math

import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.ui.chat.models.TicketInfo
import com.elvino.math.ui.onboarding.continue_main.ContinueOnboardingFragmentVM
import kotlinx.coroutines.flow.firstOrNull

class OnboardingItemsBuilder(
    private val viewModel: ContinueOnboardingFragmentVM,
) {

    suspend fun build() {
        val _itemsState = viewModel._itemsState
        val tempList = mutableListOf<BaseItem>()
        tempList.add(NavActionWithId(R.id.setupTickets))

        val settingsRepository = viewModel.settingsRepository

        if (settingsRepository.hasSubscription()) {
            _itemsState.value = tempList.toList()
            return
        }

        // The fake ticket id is used when present. Otherwise the first value of the latest-ticket
        // flow is taken, which is null if the flow completes without emitting.
        val ticketId = settingsRepository.getFakeTicketId()
            ?: viewModel.ticketRepository.observeLatestTicketId().firstOrNull()

        tempList.add(SetupChatAction(ticketInfo = TicketInfo(ticketId)))

        if (settingsRepository.isDiscountSubscription) {
            tempList.add(
                SbsUpsellItem(
                    launchSource = SbsScreenLaunchSource.Undefined,
                )
            )
        } else {
            tempList.add(
                LaunchSourceItem(
                    launchSource = SbsScreenLaunchSource.Undefined,
                )
            )
        }

        _itemsState.value = tempList.toList()
    }
}
