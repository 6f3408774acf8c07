/*
 * Sends a chat event on by the ordinal of its type, turning the flag into "yes" or "no" for the
 * repository calls.
 */
package com.elvino.math

import com.elvino.math.ui.chat.ChatFragmentVMNew

class ChatActionDispatcher(private val isOtherNotEmpty: Boolean,
        private val viewModel: ChatFragmentVMNew,
        private val event: ChatEvent) {
    
    public suspend fun dispatch() {
        val str2 = if (isOtherNotEmpty) "yes" else "no"
        // Only ordinals 0 to 2 are handled, and any other does nothing; reordering the enum
        // constants changes which branch runs.
        when (event.type.ordinal) {
            0 -> {
                val value1 = viewModel.chatRepository.sendTicketUuid(str2)
                viewModel.handleResult(value1)
            }
            1 -> {
                val value1 = viewModel.chatRepository.deleteTicket(str2)
                viewModel.handleResult(value1)
            }
            2 -> {
                viewModel.setEnabledState(isOtherNotEmpty)
            }
        }
    }
}
