/*
 * Feeds every chat state into the view model's chat loader and passes each finished result back to
 * onChatLoaded.
 */
package com.elvino.math

import com.elvino.math.ui.chat.ChatFragmentVMNew
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

class ChatLoadCollector(private val viewModel: ChatFragmentVMNew) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun invoke() {
        // mapLatest cancels an unfinished load once a newer chat state is emitted.
        viewModel.chatState.asStateFlow().mapLatest { wrapper ->
            viewModel.loadChat.invoke(wrapper)
        }.collectLatest { viewModel.onChatLoaded(it) }
    }
}
