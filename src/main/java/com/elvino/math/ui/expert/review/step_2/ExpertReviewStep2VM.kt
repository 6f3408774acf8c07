package com.elvino.math.ui.expert.review.step_2

import com.elvino.math.AnalyticsEvent
import com.elvino.math.AnalyticsManager
import com.elvino.math.AnalyticsTracker
import com.elvino.math.BalanceAction
import com.elvino.math.BaseViewModel
import com.elvino.math.ChatNavigator
import com.elvino.math.ChatRepository2
import com.elvino.math.ClearTipAction
import com.elvino.math.CoroutineBuilders
import com.elvino.math.CustomTipTask
import com.elvino.math.LoadingDelegate
import com.elvino.math.ExpertReviewModel
import com.elvino.math.FlowOperators
import com.elvino.math.FlowSharing
import com.elvino.math.ImageDataUtils
import com.elvino.math.LifecycleExtensions
import com.elvino.math.MappedFlow
import com.elvino.math.ReviewStateCombiner
import androidx.lifecycle.SavedStateHandle
import com.elvino.math.SelectRatingAction
import com.elvino.math.SelectTipAction
import com.elvino.math.SendReviewAction
import com.elvino.math.SendReviewTask
import com.elvino.math.SharedFlows
import com.elvino.math.SubmitAction
import com.elvino.math.SubmitTask
import com.elvino.math.TapTipAction
import com.elvino.math.TextDataUtils
import com.elvino.math.UserPreferences
import androidx.lifecycle.viewModelScope
import com.elvino.math.ui.expert.review.model.ExpertReviewFlowInfo
import com.elvino.math.ui.expert.review.model.ExpertReviewStep2State
import java.util.UUID

/**
 * Second review step. Its editable state lives in savedStateHandle under
 * "expert_review_step_2_state", and every action copies that stored value and writes it back
 * instead of touching the combined `state`.
 */
class ExpertReviewStep2VM(
    val savedStateHandle: SavedStateHandle,
    val chatRepository: ChatRepository2,
    val analyticsManager: AnalyticsManager,
    val loadingDelegate: LoadingDelegate,
    val navigator: ChatNavigator,
    val settingsRepository: UserPreferences,
) : BaseViewModel() {

    /**
     * Throws if the flow info argument is absent. The screen cannot start without it.
     */
    val flowInfo =
        savedStateHandle.get<ExpertReviewFlowInfo>("expert_review_flow_info")!!

    /**
     * Given a fresh UUID as its initial value. logEvent asserts it is non-null.
     */
    val sessionId: String? by LifecycleExtensions.savedStateProperty(
        savedStateHandle,
        UUID.randomUUID().toString(),
        "sessionId",
    )
    /**
     * Incremented once per logEvent call, giving events a sequence number kept in saved state.
     */
    var order: Int by LifecycleExtensions.savedStateProperty(savedStateHandle, 0, "order")

    val state = run {
        // Needs flowInfo.rating to be non-null. The coin count is read once here, and both tip
        // fields start null.
        val storedState = savedStateHandle.getStateFlow(
            ExpertReviewStep2State(
                ImageDataUtils.toImageUrl(flowInfo.imageUrl),
                TextDataUtils.toTextString(flowInfo.title),
                settingsRepository.coinsCount(),
                null,
                null,
                flowInfo.rating!!,
            ), "expert_review_step_2_state"
        )
        // The stored value is the initial value, so `state.value` is usable before the combine
        // first emits.
        FlowOperators.stateIn(
            FlowOperators.combine(
                storedState,
                FlowOperators.distinctUntilChanged(
                    FlowOperators.filterNotNull(MappedFlow(settingsRepository.preferencesFlow(), 20))
                ),
                ReviewStateCombiner(null),
            ),
            viewModelScope,
            FlowSharing.DEFAULT_START,
            storedState.value,
        )
    }

    val events = SharedFlows.mutableSharedFlow(0, null, 7)

    /**
     * Runs after `state` is built, because initializers run in declaration order. logEvent needs
     * the stored state to be present.
     */
    init {
        logEvent("ExpertReviewShown", null)
    }

    fun handleAction(action: BalanceAction) {
        when (action) {
            is SelectTipAction -> {
                // A custom amount is stored with chosenTipIndex 3, the same slot TapTipAction
                // treats as custom, so tapping it again deselects it.
                val stored = savedStateHandle.get<ExpertReviewStep2State>("expert_review_step_2_state")
                if (stored != null) {
                    savedStateHandle.set(
                        stored.copy(
                            chosenTipIndex = 3,
                            customTip = action.amount,
                        ), "expert_review_step_2_state"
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
                    savedStateHandle.set(updated, "expert_review_step_2_state")
                }
                logEvent("SelectRating", null)
            }
            is TapTipAction -> {

                // Reads the combined state, but writes below go to the stored state only.
                val chosenTipIndex = (state.value as ExpertReviewStep2State).chosenTipIndex
                // Tapping the tip that is already chosen toggles it off.
                val clickedAlreadyChosen = chosenTipIndex != null && action.index == chosenTipIndex

                if (clickedAlreadyChosen) {
                    val stored = savedStateHandle.get<ExpertReviewStep2State>("expert_review_step_2_state")
                    if (stored != null) {
                        savedStateHandle.set(
                            stored.copy(chosenTipIndex = null, customTip = null),
                            "expert_review_step_2_state"
                        )
                    }
                } else {

                    // Index 3 is the custom-tip slot. It launches CustomTipTask and returns early,
                    // so nothing is stored and no tip event is logged here.
                    if (action.index == 3) {
                        CoroutineBuilders.launch(
                            viewModelScope, null, 0, CustomTipTask(this, null), 3
                        )
                        return
                    }
                    val stored = savedStateHandle.get<ExpertReviewStep2State>("expert_review_step_2_state")
                    if (stored != null) {
                        savedStateHandle.set(
                            stored.copy(
                                chosenTipIndex = action.index,
                                customTip = null,
                            ), "expert_review_step_2_state"
                        )
                    }
                }

                // Logged after the write so the event carries the new selection.
                logEvent(if (!clickedAlreadyChosen) "SelectTip" else "DeselectTip", null)
            }
            is ClearTipAction -> {
                val stored = savedStateHandle.get<ExpertReviewStep2State>("expert_review_step_2_state")
                if (stored != null) {
                    savedStateHandle.set(
                        stored.copy(chosenTipIndex = null, customTip = null),
                        "expert_review_step_2_state"
                    )
                }
            }
            is SubmitAction -> {
                CoroutineBuilders.launch(viewModelScope, null, 0, SubmitTask(this, null), 3)
            }

            is SendReviewAction -> {
                val comment = action.comment
                logEvent("SendReview", comment)

                CoroutineBuilders.launch(
                    viewModelScope,
                    null,
                    0,
                    SendReviewTask(this, flowInfo, comment, null),
                    3,
                )
            }
        }
    }

    fun logEvent(eventName: String, exactComment: String?) {
        order += 1
        // Throws if the stored state is missing. Events are logged with the state as it is after
        // the action's write.
        val state = savedStateHandle.get<ExpertReviewStep2State>("expert_review_step_2_state")!!
        val lastMessage = flowInfo.lastMessage
        val trigger = flowInfo.trigger

        // Tip sent to analytics is the custom amount if set, otherwise the 1-based chosen index:
        // chosenTipIndex 0 gives 1, customTip 50 gives 50 whatever the index.
        val (amplitudeData, coinsCount) = ExpertReviewModel(
            exactComment,
            state.rating,
            trigger,
            lastMessage,
            state.customTip ?: state.chosenTipIndex?.let { it + 1 },
        ) to state.coinsCount

        (analyticsManager as AnalyticsTracker).log(
            AnalyticsEvent(
                eventName,
                order,
                sessionId!!,
                coinsCount,
                amplitudeData,
            )
        )
    }
}
