package com.elvino.math

import androidx.lifecycle.viewModelScope
import com.elvino.math.ui.ai_chat.AIChatFragmentVM
import com.elvino.math.ui.ai_chat.models.AIChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The tutor's start button: closes the start sheet and sends the hello message as the first
 * question. The answer runs as the view model's generation job, so Stop can cancel it.
 */
class SendAIChatMessage(
    private val viewModel: AIChatFragmentVM,
    private val action: StartChatAction,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handle = viewModel.savedStateHandle
        handle.get<AIChatState>("ai_chat_saved_state")?.let { st ->
            handle["ai_chat_saved_state"] = st.copy(initialScreenState = null)
        }
        if (viewModel.generationJob == null) {
            viewModel.generationJob = viewModel.viewModelScope.launch {
                viewModel.repository.streamResponse(action.helloMessage).collect(ResponseCollector(viewModel))
                viewModel.generationJob = null
            }
        }
    }
}
