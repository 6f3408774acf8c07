/*
 * Clears the reply target from the chat input state, then sends the draft text together with the
 * id of the message that was being replied to.
 */
package com.elvino.math

import com.elvino.math.ui.chat.ChatFragmentVMNew

class ClearReplyCoroutine(
    val viewModel: ChatFragmentVMNew,
    val request: MessageDraft,
    val reply: InputState
) {
    suspend fun invokeSuspend() {
        // Read before the update below, because the loop sets replyInfo to null.
        val hiddenId = (viewModel.uiState.value as ChatUiState).inputState.replyInfo?.messageId
        val update = reply
        var value: Any?
        do {
            val state = viewModel.uiState
            value = state.value
        } while (!state.compareAndSet(value, (value as ChatUiState).copy(inputState = update.copy(replyInfo = null))))
        (viewModel.repository() as ChatRepositoryImpl).sendMessage(request.text, hiddenId)
    }
}
