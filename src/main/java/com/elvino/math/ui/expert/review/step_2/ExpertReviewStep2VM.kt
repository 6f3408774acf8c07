/*
 * Keeps the second step of an expert review (rating, tip choice and coin count) in the
 * SavedStateHandle under one key, so it survives process death. It exposes that state as a
 * StateFlow whose coin count follows the billing balance. Each action rewrites the stored state by
 * copying it, and most actions log an analytics event. Every event carries a session id and a
 * running order counter, both also kept in the handle. Custom tips, submitting and sending the
 * review are handed to task objects launched in viewModelScope, which receive this view model.
 */
package com.elvino.math.ui.expert.review.step_2

import com.elvino.math.AnalyticsManager
import com.elvino.math.BalanceAction
import com.elvino.math.BaseViewModel
import com.elvino.math.ChatNavigator
import com.elvino.math.ChatRepository2
import com.elvino.math.ClearTipAction
import com.elvino.math.CustomTipTask
import com.elvino.math.ExpertReviewFlowEvent
import com.elvino.math.LoadingDelegate
import com.elvino.math.ExpertReviewModel
import com.elvino.math.ImageData
import androidx.lifecycle.SavedStateHandle
import com.elvino.math.SelectRatingAction
import com.elvino.math.SelectTipAction
import com.elvino.math.SendReviewAction
import com.elvino.math.SubmitAction
import com.elvino.math.SubmitExpertReviewAction
import com.elvino.math.SubmitTask
import com.elvino.math.TapTipAction
import com.elvino.math.TextData
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.main.auth.BillingDataV2
import androidx.lifecycle.viewModelScope
import com.elvino.math.ui.expert.review.model.ExpertReviewFlowInfo
import com.elvino.math.ui.expert.review.model.ExpertReviewStep2State
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.UUID

class ExpertReviewStep2VM(
    val savedStateHandle: SavedStateHandle,
    val chatRepository: ChatRepository2,
    val analyticsManager: AnalyticsManager,
    val loadingDelegate: LoadingDelegate,
    val navigator: ChatNavigator,
    val settingsRepository: UserPreferences,
) : BaseViewModel() {

    /**
     * Required navigation argument; the `!!` throws if the handle lacks it.
     */
    val flowInfo =
        savedStateHandle.get<ExpertReviewFlowInfo>("expert_review_flow_info")!!

    /**
     * Created once and written back to the handle, so a restored view model keeps the same session
     * id for its events.
     */
    val sessionId: String? = savedStateHandle.get<String>("sessionId")
        ?: UUID.randomUUID().toString().also { savedStateHandle["sessionId"] = it }
    /**
     * Persisted event counter: it reads 0 when absent, so the first logged event gets order 1.
     */
    var order: Int
        get() = savedStateHandle.get<Int>("order") ?: 0
        set(value) {
            savedStateHandle["order"] = value
        }

    val state: StateFlow<ExpertReviewStep2State> = run {
        // getStateFlow writes this initial value into the handle when the key is absent, which is
        // why the later non-null reads of the key succeed.
        val storedState = savedStateHandle.getStateFlow(
            "expert_review_step_2_state",
            ExpertReviewStep2State(
                ImageData.ImageURL(flowInfo.expertImage),
                TextData.TextString(flowInfo.expertName),
                settingsRepository.coinsBalance,
                null,
                null,
                flowInfo.rating!!,
            )
        )
        // The stored value is the initial value, so `state.value` is usable before the combine
        // first emits.
        // The shown coin count follows the stored billing balance.
        combine(
            storedState,
            settingsRepository.billingDataField
                .map { (it as BillingDataV2?)?.balance }
                .filterNotNull()
                .distinctUntilChanged(),
        ) { stored, coins -> stored.copy(coinsCount = coins) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, storedState.value)
    }

    /**
     * No replay or buffer is set, so values emitted while nothing collects are dropped.
     */
    val events = MutableSharedFlow<Any>()

    /**
     * Runs after `state` is built, so the stored state already exists when logEvent reads it with
     * `!!`.
     */
    init {
        logEvent("ExpertReviewShown", null)
    }

    fun handleAction(action: BalanceAction) {
        when (action) {
            is SelectTipAction -> {
                // A custom amount is stored with index 3, the same slot whose tap opens
                // CustomTipTask below.
                val stored = savedStateHandle.get<ExpertReviewStep2State>("expert_review_step_2_state")
                if (stored != null) {
                    savedStateHandle.set(
                        "expert_review_step_2_state", stored.copy(
                            chosenTipIndex = 3,
                            customTip = action.amount,
                        )
                    )
                }

                logEvent("SelectTip", null)
            }
            is SelectRatingAction -> {
                val rating = action.rating
                val stored = savedStateHandle.get<ExpertReviewStep2State>("expert_review_step_2_state")
                if (stored != null) {
                    // A rating below 4 also clears any chosen tip
                    val updated = if (rating < 4) {
                        stored.copy(chosenTipIndex = null, customTip = null, rating = rating)
                    } else {
                        stored.copy(rating = rating)
                    }
                    savedStateHandle.set(
                        "expert_review_step_2_state", updated
                    )
                }
                logEvent("SelectRating", null)
            }
            is TapTipAction -> {

                // Reads the combined state, whose tip fields match the stored state; only the coin
                // count differs.
                val chosenTipIndex = state.value.chosenTipIndex
                val clickedAlreadyChosen = chosenTipIndex != null && action.index == chosenTipIndex

                if (clickedAlreadyChosen) {
                    val stored = savedStateHandle.get<ExpertReviewStep2State>("expert_review_step_2_state")
                    if (stored != null) {
                        savedStateHandle.set(
                            "expert_review_step_2_state", stored.copy(chosenTipIndex = null, customTip = null)
                        )
                    }
                } else {

                    // The custom slot is not selected here; CustomTipTask takes over, and the
                    // early return skips the log event.
                    if (action.index == 3) {
                        viewModelScope.launch { CustomTipTask(this@ExpertReviewStep2VM).run() }
                        return
                    }
                    val stored = savedStateHandle.get<ExpertReviewStep2State>("expert_review_step_2_state")
                    if (stored != null) {
                        savedStateHandle.set(
                            "expert_review_step_2_state", stored.copy(
                                chosenTipIndex = action.index,
                                customTip = null,
                            )
                        )
                    }
                }

                // For example, tapping index 1 while index 1 is chosen clears the tip and logs
                // "DeselectTip".
                logEvent(if (!clickedAlreadyChosen) "SelectTip" else "DeselectTip", null)
            }
            is ClearTipAction -> {
                val stored = savedStateHandle.get<ExpertReviewStep2State>("expert_review_step_2_state")
                if (stored != null) {
                    savedStateHandle.set(
                        "expert_review_step_2_state", stored.copy(chosenTipIndex = null, customTip = null)
                    )
                }
            }
            is SubmitAction -> {
                viewModelScope.launch { SubmitTask(this@ExpertReviewStep2VM).run() }
            }

            is SendReviewAction -> {
                val comment = action.comment
                logEvent("SendReview", comment)

                viewModelScope.launch { SubmitExpertReviewAction(this@ExpertReviewStep2VM, flowInfo, comment).run() }
            }
        }
    }

    /**
     * Increments the persisted order before building the event, so orders keep rising across
     * restores.
     */
    fun logEvent(eventName: String, exactComment: String?) {
        order += 1
        val state = savedStateHandle.get<ExpertReviewStep2State>("expert_review_step_2_state")!!
        val lastMessage = flowInfo.expertId
        val trigger = flowInfo.ticketId

        // The tip sent is the custom amount if set, else the index plus one: index 0 gives 1,
        // index 2 gives 3, and a custom 7 gives 7. The coin count comes from the stored state, not
        // `state`, so it is the value written there rather than the live billing balance.
        val (amplitudeData, coinsCount) = ExpertReviewModel(
            exactComment,
            state.rating,
            trigger,
            lastMessage,
            state.customTip ?: state.chosenTipIndex?.let { it + 1 },
        ) to state.coinsCount

        analyticsManager.logEvent(
            ExpertReviewFlowEvent(
                eventName,
                order,
                sessionId!!,
                coinsCount,
                amplitudeData,
            )
        )
    }

    // Referenced by the view model factory (ViewModelSwitchProvider case 15).
    companion object
}
