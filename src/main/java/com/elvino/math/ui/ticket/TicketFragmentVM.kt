package com.elvino.math.ui.ticket

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.elvino.math.AwaitTicketAction
import com.elvino.math.BaseViewModel
import com.elvino.math.CachedResource
import com.elvino.math.ChatNavigator
import com.elvino.math.CommentDaoImpl
import com.elvino.math.CommentsExistsCallable
import com.elvino.math.ContentMode
import com.elvino.math.LoadState
import com.elvino.math.OpenTicketChat
import com.elvino.math.R
import com.elvino.math.ShowAiPopUp
import com.elvino.math.TicketAction
import com.elvino.math.TicketHeaderState
import com.elvino.math.TicketListData
import com.elvino.math.TicketRepositoryImpl
import com.elvino.math.TicketsState
import com.elvino.math.Timer
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.mutableFlowOf
import com.elvino.math.ui.compose_common.models.CoinsButtonConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.Callable
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TicketFragmentVM @Inject constructor(
    hn: TicketRepositoryImpl,
    settingsRepository: UserPreferences,
    navigator: ChatNavigator,
) : BaseViewModel() {

    val settings = settingsRepository
    val navigator = navigator


    /**
     * Shows 0 tokens until the balance emits. Both states open the shop from the coins button.
     */
    val coinsButton = settingsRepository.billingDataField
        // Missing billing data gives a balance of 0 (as UserPreferences.getCoinsBalance).
        .map { billingData -> (billingData as BillingDataV2?)?.balance ?: 0 }
        .map { tokens ->
            TicketHeaderState(
                coinsButtonConfig = CoinsButtonConfig(
                    coins = tokens,
                    onCoinsClick = {
                        this.navigator.openShop()
                    },
                    coinsButtonBgColor = R.color.white
                )
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            TicketHeaderState(
                coinsButtonConfig = CoinsButtonConfig(
                    coins = 0,
                    onCoinsClick = {
                        this.navigator.openShop()
                    },
                    coinsButtonBgColor = R.color.white
                )
            )
        )

    /**
     * Null emissions from the cached resource are dropped. Until the first list arrives, the state
     * holds idle list data with null values. The list is the stored tickets, newest first,
     * refreshed from `ticket/user` (TicketSyncer) when it is first collected.
     */
    val ticketBalance = CachedResource(hn.local.observeTickets(), hn.syncer).flow.filterNotNull()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)
        .map { tickets ->
            TicketsState(
                mutableFlowOf(tickets),
                TicketsState.defaultTab,
                TicketsState.defaultFilter,
                ContentMode.initial
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            TicketsState(
                mutableFlowOf(TicketListData(LoadState.NOT_LOADED, null, null)),
                TicketsState.defaultTab,
                TicketsState.defaultFilter,
                ContentMode.initial
            )
        )


    /**
     * The cast throws ClassCastException if the DAO is a different implementation. The flag reads
     * false until the EXISTS query first emits.
     */
    val hasBalanceOutComment = (hn.commentsDao as CommentDaoImpl).let { dao ->
        CoroutinesRoom.createFlow(dao.__db, false, arrayOf("Comments"), Callable {
            // A fresh query for each run, since the callable releases the one it is given.
            val query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM Comments WHERE type = 'BalanceOutCoins')", 0)
            CommentsExistsCallable<Boolean>(dao, query, 3).call()
        })
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            false,
        )

    fun getTicketAction(): TicketAction = settings.run{
        // Branch order matters: an existing ticket wins over the pop-up. A null access flag (the
        // AI target setting) counts as false in both checks. The created ticket is the stored
        // fake ticket id; the pop-up is the AI tutor's (is_ai_tutor_offered enables it,
        // is_ai_tutor_shown records that it was shown).
        when {
            getFakeTicketId() != null && !(isAITarget() ?: false) -> OpenTicketChat(getFakeTicketId())
            !isAITutorShown &&
                isAITutorOffered &&
                !(isAITarget() ?: false) -> {
                // The AI pop-up is offered only once
                isAITutorShown = true
                ShowAiPopUp
            }
            else -> AwaitTicketAction
        }
    }

    val fakeTicketId = settingsRepository.findFieldByKey("fake_ticket_id")

    companion object{
        // Returns timing.window in minutes while now ≤ value + window, otherwise timing.reset in
        // minutes. Current time only picks the branch. The timer's times are in seconds (as the
        // server sends them), so the current time is taken in seconds too.
        fun calculateRemainingMinutes(timing: Timer): Int {
            val currentTimestamp = System.currentTimeMillis() / 1000

            val startTimestamp = timing.startTime
            val endTimestamp = timing.mainTimerDuration

            val effectiveStart = if (currentTimestamp > startTimestamp + endTimestamp) {
                timing.secondaryTimerDuration
            } else {
                endTimestamp
            }

            val remainingSeconds = effectiveStart

            // Convert to minutes
            return (remainingSeconds / 60f).roundToInt()
        }
    }

    /** Reloads the first page of tickets and answers the newest one's id (a task was just created). */
    suspend fun latestTicketId(): Int? {
        ticketRepository.fetchTickets(0, null)
        return ticketRepository.observeLatestId().first()
    }

    val ticketRepository = hn
}
