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
import com.elvino.math.MessageFlowMapper
import com.elvino.math.NavActionWithId
import com.elvino.math.NewTextEvent
import com.elvino.math.PreviewSbsAction
import com.elvino.math.R
import com.elvino.math.SendAIChatMessage
import com.elvino.math.StartChatAction
import com.elvino.math.StateStartLoader
import com.elvino.math.ToolbarBackAction
import com.elvino.math.ToolbarState
import com.elvino.math.UserPreferences
import com.elvino.math.collectDelayed
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.data.model.main.ai_chat.AIResponseLoadingStatus
import com.elvino.math.onStartFlow
import com.elvino.math.orFalse
import com.elvino.math.ui.ai_chat.models.AIChatAction.AIChatFieldAction.Regenerate
import com.elvino.math.ui.ai_chat.models.AIChatAction.AIChatFieldAction.Send
import com.elvino.math.ui.ai_chat.models.AIChatAction.AIChatFieldAction.StopGenerating
import com.elvino.math.ui.ai_chat.models.AIChatState
import com.elvino.math.ui.compose_common.FieldState
import com.elvino.math.TextData.TextRes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AIChatFragmentVM(
    val repository: AIChatContract,
    val settings: UserPreferences,
    val savedStateHandle: SavedStateHandle,
    val navigator: ChatNavigator
) :
    BaseViewModel() {

    var hasShownBillingMessage = false
    val stateFlow = onStartFlow(
        StateStartLoader(this, null),
        MessageFlowMapper(1, repository.messageFlow, this)
    ).collectDelayed(viewModelScope)

    /**
     * The initial value is used only when nothing is stored under the key. A restored state keeps
     * its own flags.
     */
    val state: StateFlow<AIChatState> = savedStateHandle.getStateFlow(
        "ai_chat_saved_state",
        if (isAssistantMode)
            AIChatState(
                buildToolbarState(),
                showBillingMessage = !settings.hasSubscription(),
                showInitialSheet = false,
                sendMore = true
            )
        else
            AIChatState(
                buildToolbarState(),
                showBillingMessage = false,
                showInitialSheet = true,
                sendMore = false
            )
    )

    fun buildToolbarState(): ToolbarState.Static {
        return if (isAssistantMode) {
            ToolbarState.Static(
                title = TextRes(R.string.ai_chat_toolbar),
                onBack = ToolbarBackAction(this, 1)
            )
        } else {
            ToolbarState.Static(
                title = TextRes(R.string.ai_chat_ai_tutor),
                onBack = ToolbarBackAction(this, 2)
            )
        }
    }
    

    companion object{
        // Returns to the assistants list: pops back to it when it is on the back stack, otherwise navigates there.
        fun navigateOnBack(vm:AIChatFragmentVM){
            val isAssistantMode = vm.isAssistantMode
            val navigator = vm.navigator
            if (isAssistantMode) {
                val navAction = NavActionWithId(R.id.popToAIAssistants)
                if (navigator.navController()
                        ?.currentBackStack?.value?.map { it.destination.id }
                        ?.contains(R.id.ai_assistants_fragment) == true
                ) {
                    // Passing false keeps the assistants screen itself and removes only what is
                    // above it.
                    navigator.navController()?.popBackStack(R.id.ai_assistants_fragment, false)
                } else
                    navigator.navigate(navAction)
            } else {
                navigator.navigateBack()
            }
        }
        /**
         * INITIAL shows the input with send disabled until text arrives. LOADING offers stop and
         * COMPLETE offers regenerate, both with the input hidden.
         */
        fun fieldStateFor(vm: AIChatFragmentVM, status: AIResponseLoadingStatus): FieldState {
        return when (status) {
            AIResponseLoadingStatus.INITIAL -> FieldState(
                fieldInput = FieldState.FieldInput(),
                visible = true,
                sendEnabled = false,
                message = vm.repository.inputLimit,
                startIcon = R.drawable.ic_send,
                hint = null,
                action = Send
            )

            AIResponseLoadingStatus.LOADING -> FieldState(
                visible = false,
                sendEnabled = true,
                message = vm.repository.inputLimit,
                startIcon = R.drawable.ic_ai_chat_stop,
                startIconTint = R.color.primary,
                hint = R.string.ai_chat_stop_message_hint,
                action = StopGenerating
            )

            AIResponseLoadingStatus.COMPLETE -> FieldState(
                visible = false,
                sendEnabled = true,
                message = vm.repository.inputLimit,
                startIcon = R.drawable.ic_ai_chat_regenerate,
                startIconTint = R.color.primary,
                hint = R.string.ai_chat_regenerate_message_hint,
                action = Regenerate
            )
        }
    }
    }
    var generationJob: Job? = null

    init {
        // A restored state is re-saved with a fresh toolbar, because its back action holds a
        // reference to the view model (ToolbarBackAction(this, ...)). This makes it point at this
        // instance and the current mode.
        savedStateHandle.get<AIChatState>("ai_chat_saved_state")?.let { st ->
            savedStateHandle["ai_chat_saved_state"] = st.copy(buildToolbarState())
        }
        // aiTarget is nullable, so null counts as not assistant mode.
        if (settings.aiTarget == true && settings.shouldShowSubscriptions()) {
            navigator.navigateToSbs(
                sbsType = settings.sbsType,
                sbsScreenLaunchSource = SbsScreenLaunchSource.AppStartPopup
            )
        }
        // A restored state that already has a field state is not initialised again.
        if (state.value.fieldState == null)
            viewModelScope.launch(block = InitJob(this, null))
        // Launched on every creation, including restores.
        viewModelScope.launch(block = AutoSolutionJob(this, null))
    }

    /**
     * This has no backing field, so the property initialisers above can read it before this
     * declaration.
     */
    val isAssistantMode get() = settings.aiTarget.orFalse()

    fun onAction(action: ChatAction) {
        when (action) {
            is InputAction -> {
                // This requires the repository to be an AIChatRepository. Any other AIChatContract
                // implementation throws ClassCastException here.
                val repo = repository as AIChatRepository
                if (repo.settings.aiTarget.orFalse()) {
                    repo.assistantIndex = action.index
                    // chatState depends on assistantIndex, so it is rebuilt after every change.
                    repo.chatState = repo.buildChatState()
                }
            }

            BillingAction -> {
                // Opens the subscription screen at most once per view model. The flag is not
                // stored in the saved state, so it resets when the view model is recreated.
                if (!hasShownBillingMessage) {
                    navigator.navigateToSbs(
                        sbsType = settings.sbsType,
                        sbsScreenLaunchSource = SbsScreenLaunchSource.AIChatBillingMessage
                    )
                    hasShownBillingMessage = true
                }
            }

            is NewTextEvent -> {
                // Changes nothing when there is no saved state or no field state. Send is enabled
                // only for non-empty text, and the hint is cleared.
                savedStateHandle.get<AIChatState>("ai_chat_saved_state")?.let { st ->
                    savedStateHandle["ai_chat_saved_state"] = st.copy(
                        fieldState = st.fieldState?.copy(
                            fieldInput = action.input,
                            message = repository.inputLimit,
                            sendEnabled = action.input.text.isNotEmpty(),
                            hint = null
                        )
                    )
                }
            }

            is StartChatAction -> {
                settings.aiInitialScreenShown = true
                viewModelScope.launch(block = SendAIChatMessage(this, action, null))
            }

            is PreviewSbsAction -> {
                navigator.navigateToSbs(
                    sbsType = settings.sbsType,
                    sbsScreenLaunchSource = SbsScreenLaunchSource.AIPreviewPopUp
                )
            }

            is FieldAction -> when (action) {
                Regenerate -> {
                    // Ignored while a generation job is held, so taps cannot start overlapping
                    // generations.
                    if (generationJob == null)
                        generationJob = viewModelScope.launch(block = AIChatInitializer(this, null))
                }

                Send -> {
                    if (generationJob == null)
                        generationJob =
                            viewModelScope.launch(block = ClearFieldStateTask(this, null, this))
                }

                StopGenerating -> {
                    // Clearing the reference after cancelling lets the next Send or Regenerate
                    // start.
                    generationJob?.cancel()
                    generationJob = null
                    // Resets the field to a default Send state and drops any loading hint or icon.
                    savedStateHandle.get<AIChatState>("ai_chat_saved_state")?.let { st ->
                        savedStateHandle["ai_chat_saved_state"] = st.copy(
                            isGenerating = false,
                            fieldState = FieldState(
                                message = repository.inputLimit,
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
        // Clears this screen's assistant selection so the repository does not keep it after the
        // view model is gone.
        if (repo.assistantIndex != null) {
            repo.assistantIndex = null
            repo.chatState = repo.buildChatState()
        }
    }
}
