/*
 * Drives an AI chat screen by keeping its AIChatState in a SavedStateHandle under
 * "ai_chat_saved_state" and exposing it as state, while stateFlow turns repository messages into
 * list items. User input arrives through onAction, which either rewrites that saved state (field
 * text, field mode) or starts and cancels coroutines. Send and Regenerate store their coroutine in
 * generationJob and start only when it is null, and StopGenerating is what cancels and clears it.
 * Assistant mode, read from settings.aiTarget, picks the toolbar title, the first state and how
 * back navigation works. fieldStateFor maps a response status to the input field's setup.
 */
package com.elvino.math.ui.ai_chat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.elvino.math.AIChatContract
import com.elvino.math.AIChatInitializer
import com.elvino.math.AIChatRepository
import com.elvino.math.AutoSolutionJob
import com.elvino.math.BaseViewModel
import com.elvino.math.BillingAction
import com.elvino.math.ChatAction
import com.elvino.math.ChatNavigator
import com.elvino.math.ClearFieldStateTask
import com.elvino.math.FieldAction
import com.elvino.math.InitJob
import com.elvino.math.InputAction
import com.elvino.math.NewTextEvent
import com.elvino.math.PreviewSbsAction
import com.elvino.math.R
import com.elvino.math.SendAIChatMessage
import com.elvino.math.StartChatAction
import com.elvino.math.ToolbarState2
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.data.model.main.ai_chat.AIResponseLoadingStatus
import com.elvino.math.data.model.main.ai_chat.asAIMessageItem
import com.elvino.math.InitialScreenState
import androidx.navigation.ActionOnlyNavDirections
import com.elvino.math.ui.ai_chat.models.AIChatAction.AIChatFieldAction.Regenerate
import com.elvino.math.ui.ai_chat.models.AIChatAction.AIChatFieldAction.Send
import com.elvino.math.ui.ai_chat.models.AIChatAction.AIChatFieldAction.StopGenerating
import com.elvino.math.ui.ai_chat.models.AIChatState
import com.elvino.math.ui.compose_common.FieldState
import com.elvino.math.TextData.TextRes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class AIChatFragmentVM(
    val repository: AIChatContract,
    val settings: UserPreferences,
    val savedStateHandle: SavedStateHandle,
    val navigator: ChatNavigator
) :
    BaseViewModel() {

    /**
     * Set after the billing message first opens the subscription screen, so later BillingAction
     * events do nothing for this view model.
     */
    var hasShownBillingMessage = false
    // The stored messages as list items. Each time the screen starts collecting, a question held
    // back by the billing message is answered once the user has subscribed.
    val stateFlow = repository.messageFlow
        .map { page -> page.map { it.asAIMessageItem() } }
        .onStart {
            // shareIn with WhileSubscribed(5000) keeps one upstream collection while anyone
            // collects and for 5 seconds after the last collector leaves, replaying the latest
            // page, so this check runs again only after a longer gap.
            if (settings.hasSubscription())
                viewModelScope.launch { repository.checkBillingMessage() }
        }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    /**
     * getStateFlow uses the second argument only when the key holds nothing, so after process
     * recreation the restored state wins. Assistant mode starts with the placeholder and shows
     * billing to non-subscribers, while tutor mode starts on InitialScreenState.
     */
    val state: StateFlow<AIChatState> = savedStateHandle.getStateFlow(
        "ai_chat_saved_state",
        if (isAssistantMode)
            AIChatState(
                buildToolbarState(),
                showBilling = !settings.hasSubscription(),
                initialScreenState = null,
                showEmptyPlaceHolder = true
            )
        else
            AIChatState(
                buildToolbarState(),
                showBilling = false,
                initialScreenState = InitialScreenState,
                showEmptyPlaceHolder = false
            )
    )

    /**
     * Inside the onBack lambdas, this is the view model, so back presses go through navigateOnBack
     * with this instance.
     */
    fun buildToolbarState(): ToolbarState2 {
        return if (isAssistantMode) {
            ToolbarState2(
                title = TextRes(R.string.ai_chat_toolbar),
                onBack = { navigateOnBack(this) }
            )
        } else {
            ToolbarState2(
                title = TextRes(R.string.ai_chat_ai_tutor),
                onBack = { navigateOnBack(this) }
            )
        }
    }
    

    companion object{
        // Returns to the assistants list: pops back to it when it is on the back stack, otherwise navigates there.
        fun navigateOnBack(vm:AIChatFragmentVM){
            val isAssistantMode = vm.isAssistantMode
            val navigator = vm.navigator
            if (isAssistantMode) {
                val navAction = ActionOnlyNavDirections(R.id.popToAIAssistants)
                // Builds the ids of the current back stack. If the navigation controller is null,
                // the check is false and the navigator's own navigate is used.
                if (navigator.navController()
                        ?.currentBackStack?.value?.map { it.destination.id }
                        ?.contains(R.id.ai_assistants_fragment) == true
                ) {
                    // Passing false keeps the assistants screen and removes only what sits above
                    // it.
                    navigator.navController()?.popBackStack(R.id.ai_assistants_fragment, false)
                } else
                    navigator.navigate(navAction)
            } else {
                // Tutor mode has no assistants list to return to, so it takes a plain back step.
                navigator.navigateBack()
            }
        }
        /**
         * Idle (INITIAL) shows the input with send disabled until text arrives. Loading offers stop and
         * Failed (COMPLETE) offers regenerate, both with the input hidden.
         */
        fun fieldStateFor(vm: AIChatFragmentVM, status: AIResponseLoadingStatus): FieldState {
        return when (status) {
            // Idle passes a new empty FieldInput, so any text typed before is replaced. Loading
            // and Failed set no input.
            AIResponseLoadingStatus.Idle -> FieldState(
                fieldInput = FieldState.FieldInput(),
                textFieldEnabled = true,
                actionButtonEnabled = false,
                inputLimit = vm.repository.inputLimit,
                actionButtonIconRes = R.drawable.ic_send,
                hintTextRes = null,
                action = Send
            )

            AIResponseLoadingStatus.Loading -> FieldState(
                textFieldEnabled = false,
                actionButtonEnabled = true,
                inputLimit = vm.repository.inputLimit,
                actionButtonIconRes = R.drawable.ic_ai_chat_stop,
                hintColorRes = R.color.primary,
                hintTextRes = R.string.ai_chat_stop_message_hint,
                action = StopGenerating
            )

            // Same as Loading except for the icon, the hint text and the Regenerate action.
            AIResponseLoadingStatus.Failed -> FieldState(
                textFieldEnabled = false,
                actionButtonEnabled = true,
                inputLimit = vm.repository.inputLimit,
                actionButtonIconRes = R.drawable.ic_ai_chat_regenerate,
                hintColorRes = R.color.primary,
                hintTextRes = R.string.ai_chat_regenerate_message_hint,
                action = Regenerate
            )
        }
    }
    }
    /**
     * Holds the running Send or Regenerate coroutine. While it is non-null, further Send and
     * Regenerate actions are ignored.
     */
    var generationJob: Job? = null

    init {
        // A restored state gets a toolbar rebuilt here, so its onBack lambda refers to this
        // instance and its title matches the current mode.
        savedStateHandle.get<AIChatState>("ai_chat_saved_state")?.let { st ->
            savedStateHandle["ai_chat_saved_state"] = st.copy(buildToolbarState())
        }
        // In assistant mode, the subscription screen opens on start whenever settings allow it,
        // tagged as an app start popup.
        if (settings.aiTarget == true && settings.shouldShowSubscriptions()) {
            navigator.navigateToSbs(
                sbsType = settings.sbsType,
                sbsScreenLaunchSource = SbsScreenLaunchSource.AppStartPopup
            )
        }
        // InitJob runs only when no field state exists yet, so a restored field is kept.
        // AutoSolutionJob is launched on every creation.
        if (state.value.fieldState == null)
            viewModelScope.launch(block = InitJob(this))
        viewModelScope.launch(block = AutoSolutionJob(this))
    }

    /**
     * A getter, not a stored value: the state initializer above reads it before this line, and a
     * stored val there would still read as false.
     */
    val isAssistantMode get() = settings.aiTarget == true

    fun onAction(action: ChatAction) {
        when (action) {
            is InputAction -> {
                // The selected assistant and the message sender live on the concrete
                // AIChatRepository, not on AIChatContract.
                val repo = repository as AIChatRepository
                if (repo.settingsRepository.aiTarget == true) {
                    repo.selectedAssistantId = action.index
                    // The sender is recreated each time the selection changes, and onCleared does
                    // the same after clearing it.
                    repo.aiMessageSender = repo.createMessageSender()
                }
            }

            BillingAction -> {
                if (!hasShownBillingMessage) {
                    navigator.navigateToSbs(
                        sbsType = settings.sbsType,
                        sbsScreenLaunchSource = SbsScreenLaunchSource.AIChatBillingMessage
                    )
                    hasShownBillingMessage = true
                }
            }

            is NewTextEvent -> {
                // Changes nothing unless both a saved state and its fieldState exist. The button
                // turns on only for non-empty text: "" leaves it disabled, while "2+2" enables it.
                savedStateHandle.get<AIChatState>("ai_chat_saved_state")?.let { st ->
                    savedStateHandle["ai_chat_saved_state"] = st.copy(
                        fieldState = st.fieldState?.copy(
                            fieldInput = action.fieldInput,
                            inputLimit = repository.inputLimit,
                            actionButtonEnabled = action.fieldInput.text.isNotEmpty(),
                            hintTextRes = null
                        )
                    )
                }
            }

            is StartChatAction -> {
                // The flag is stored before the send starts, so it stays set even if the send
                // later fails or is cancelled.
                settings.isInitialAIScreenShown = true
                viewModelScope.launch(block = SendAIChatMessage(this, action))
            }

            is PreviewSbsAction -> {
                navigator.navigateToSbs(
                    sbsType = settings.sbsType,
                    sbsScreenLaunchSource = SbsScreenLaunchSource.AIPreviewPopUp
                )
            }

            is FieldAction -> when (action) {
                Regenerate -> {
                    // While a generation job is stored, a second Regenerate cannot start a
                    // parallel one.
                    if (generationJob == null)
                        generationJob = viewModelScope.launch { AIChatInitializer(this@AIChatFragmentVM).initialize() }
                }

                Send -> {
                    if (generationJob == null)
                        generationJob =
                            viewModelScope.launch {
                                ClearFieldStateTask(this@AIChatFragmentVM, this@AIChatFragmentVM).run()
                            }
                }

                StopGenerating -> {
                    // Cancelling and clearing the job lets the next Send or Regenerate start
                    // again.
                    generationJob?.cancel()
                    generationJob = null
                    // Hides the cursor and swaps in a new field with the Send action, leaving
                    // every other field setting at its default.
                    savedStateHandle.get<AIChatState>("ai_chat_saved_state")?.let { st ->
                        savedStateHandle["ai_chat_saved_state"] = st.copy(
                            showCursor = false,
                            fieldState = FieldState(
                                inputLimit = repository.inputLimit,
                                action = Send,
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        val repo = repository as AIChatRepository
        // Clears a chosen assistant and rebuilds the sender, so the repository no longer carries
        // this screen's selection.
        if (repo.selectedAssistantId != null) {
            repo.selectedAssistantId = null
            repo.aiMessageSender = repo.createMessageSender()
        }
    }
}
