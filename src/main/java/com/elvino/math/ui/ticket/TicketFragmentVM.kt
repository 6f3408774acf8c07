package com.elvino.math.ui.ticket

import com.elvino.math.BaseViewModel
import com.elvino.math.BooleanHelpers
import com.elvino.math.CachedResource
import com.elvino.math.CommentsDaoImpl
import com.elvino.math.ContentMode
import com.elvino.math.DaoCallable
import com.elvino.math.LoadState
import com.elvino.math.MathHelpers
import com.elvino.math.Navigator
import com.elvino.math.OpenTicketChat
import com.elvino.math.PreferenceValues
import com.elvino.math.QueryPool
import com.elvino.math.R
import com.elvino.math.RuntimeHelpers
import com.elvino.math.SettingsRepository
import com.elvino.math.SharedInstances
import com.elvino.math.SharedValues
import com.elvino.math.Ticket
import com.elvino.math.TicketAction
import com.elvino.math.TicketFetcher
import com.elvino.math.TicketHeaderState
import com.elvino.math.TicketListData
import com.elvino.math.TicketRepository
import com.elvino.math.TicketsState
import com.elvino.math.coroutineScopeOf
import com.elvino.math.currentTime
import com.elvino.math.mutableFlowOf
import com.elvino.math.shareInScope
import com.elvino.math.toFlow
import com.elvino.math.toStateFlow
import com.elvino.math.ui.compose_common.models.CoinsButtonConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@HiltViewModel
class TicketFragmentVM @Inject constructor(
    hn: TicketRepository,
    settingsRepository: SettingsRepository,
    navigator: Navigator,
) : BaseViewModel() {

    val settings = settingsRepository
    val navigator = navigator


    /**
     * Shows 0 tokens until the balance emits. Both states open the shop from the coins button.
     */
    val coinsButton = settingsRepository.coinsBalance()
        .toFlow()
        .map { tokens ->
            TicketHeaderState(
                coinsButtonConfig = CoinsButtonConfig(
                    tokens = tokens,
                    navigate = {
                        this.navigator.openShop()
                    },
                    color = R.color.white
                )
            )
        }
        .toStateFlow(
            coroutineScopeOf(this),
            SharedInstances.sharingStart,
            TicketHeaderState(
                coinsButtonConfig = CoinsButtonConfig(
                    tokens = 0,
                    navigate = {
                        this.navigator.openShop()
                    },
                    color = R.color.white
                )
            )
        )

    /**
     * Null emissions from the cached resource are dropped. Until the first list arrives, the state
     * holds idle list data with null values.
     */
    val ticketBalance = shareInScope(
        CachedResource(hn.ticketStore, hn.ticketQueries, TicketFetcher(hn.ticketApi)).flow.filterNotNull(),
        coroutineScopeOf(this)
    )
        .map { tickets ->
            TicketsState(
                mutableFlowOf(tickets),
                TicketsState.defaultTab,
                TicketsState.defaultFilter,
                ContentMode.initial
            )
        }
        .toStateFlow(
            coroutineScopeOf(this),
            SharedInstances.ticketsSharingStart,
            TicketsState(
                mutableFlowOf(TicketListData(LoadState.idle, null, null)),
                TicketsState.defaultTab,
                TicketsState.defaultFilter,
                ContentMode.initial
            )
        )


    /**
     * The cast throws ClassCastException if the DAO is a different implementation. The flag reads
     * false until the EXISTS query first emits.
     */
    val hasBalanceOutComment = (hn.commentsDao as CommentsDaoImpl).let { dao ->
        val query = QueryPool.acquire(0, "SELECT EXISTS (SELECT 1 FROM Comments WHERE type = 'BalanceOutCoins')")
        RuntimeHelpers.createQueryFlow(dao.database, arrayOf("Comments"), DaoCallable(dao, query, 3))
    }
        .toStateFlow(
            coroutineScopeOf(this),
            SharedInstances.sharingStart,
            false,
        )

    fun getTicketAction(): TicketAction = settings.run{
        // Branch order matters: an existing ticket wins over the pop-up. A null access flag counts
        // as false in both checks.
        when {
            ticketCreated && !BooleanHelpers.resolve(accessFlag(), false) -> OpenTicketChat(getTicketId())
            !PreferenceValues.read<Boolean>(popUpShownPreference) &&
                PreferenceValues.read<Boolean>(popUpEnabledPreference) &&
                !BooleanHelpers.resolve(accessFlag(), false) -> {
                // The AI pop-up is offered only once
                PreferenceValues.write(popUpShownPreference, true)
                SharedInstances.showAiPopUpAction
            }
            else -> SharedValues.awaitAction
        }
    }

    val fakeTicketId = settingsRepository.preference("fake_ticket_id")

    companion object{
        // Returns timing.window in minutes while now ≤ value + window, otherwise timing.reset in
        // minutes. Current time only picks the branch.
        fun calculateRemainingMinutes(ticket: Ticket): Int {
            val currentTimestamp = currentTime()

            val startTimestamp = ticket.timing.value
            val endTimestamp = ticket.timing.window

            val effectiveStart = if (currentTimestamp > startTimestamp + endTimestamp) {
                ticket.timing.reset
            } else {
                endTimestamp
            }

            val remainingSeconds = effectiveStart

            // Convert to minutes
            return MathHelpers.floatToInt(remainingSeconds / 60f)
        }
    }
}
