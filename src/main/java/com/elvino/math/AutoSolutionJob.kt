package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIResponseLoadingStatus
import com.elvino.math.ui.ai_chat.AIChatFragmentVM
import com.elvino.math.ui.ai_chat.models.AIChatAction.AIChatFieldAction.StopGenerating
import com.elvino.math.ui.ai_chat.models.AIChatState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on every creation of the view model. A state restored while an answer was loading still
 * shows Stop, but no generation runs in the new view model: the field is set from the stored
 * messages instead (Regenerate when the last one failed, else the input).
 */
class AutoSolutionJob(private val viewModel: AIChatFragmentVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fieldState = viewModel.state.value.fieldState ?: return
        if (fieldState.action != StopGenerating || viewModel.generationJob != null) return
        val status = if (viewModel.repository.isLastMessageError()) {
            AIResponseLoadingStatus.Failed
        } else {
            AIResponseLoadingStatus.Idle
        }
        val handle = viewModel.savedStateHandle
        handle.get<AIChatState>("ai_chat_saved_state")?.let { st ->
            handle["ai_chat_saved_state"] = st.copy(
                showCursor = false,
                fieldState = AIChatFragmentVM.fieldStateFor(viewModel, status)
            )
        }
    }
}
