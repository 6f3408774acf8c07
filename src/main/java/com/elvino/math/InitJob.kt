package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIResponseLoadingStatus
import com.elvino.math.ui.ai_chat.AIChatFragmentVM
import com.elvino.math.ui.ai_chat.models.AIChatState
import kotlinx.coroutines.CoroutineScope

/** Gives a new chat screen its field: Regenerate when the last stored message failed, else the input. */
class InitJob(private val viewModel: AIChatFragmentVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = if (viewModel.repository.isLastMessageError()) {
            AIResponseLoadingStatus.Failed
        } else {
            AIResponseLoadingStatus.Idle
        }
        val handle = viewModel.savedStateHandle
        handle.get<AIChatState>("ai_chat_saved_state")?.let { st ->
            handle["ai_chat_saved_state"] = st.copy(fieldState = AIChatFragmentVM.fieldStateFor(viewModel, status))
        }
    }
}
