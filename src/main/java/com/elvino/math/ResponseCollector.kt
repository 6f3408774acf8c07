package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIResponseLoadingStatus
import com.elvino.math.ui.ai_chat.AIChatFragmentVM
import com.elvino.math.ui.ai_chat.models.AIChatState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows one AI answer's loading status: the field shows Stop and the cursor blinks while it loads,
 * Regenerate after a failure, and the empty input when it is done.
 */
class ResponseCollector(private val viewModel: AIChatFragmentVM) : FlowCollector<AIResponseLoadingStatus> {
    override suspend fun emit(value: AIResponseLoadingStatus) {
        val handle = viewModel.savedStateHandle
        handle.get<AIChatState>("ai_chat_saved_state")?.let { st ->
            handle["ai_chat_saved_state"] = st.copy(
                showCursor = value == AIResponseLoadingStatus.Loading,
                fieldState = AIChatFragmentVM.fieldStateFor(viewModel, value)
            )
        }
    }
}
