/*
 * Observes chat state: the view model's state flow is transformed by a lambda holding the same
 * view model, then collected by a handler bound to it.
 */
package com.elvino.math

import com.elvino.math.ui.chat.ChatFragmentVMNew
import kotlinx.coroutines.CoroutineScope

internal class ChatStateObserver(
    private val viewModel: ChatFragmentVMNew,
) {
    suspend fun run(scope: CoroutineScope) {
        val uiFlow = CoroutineUtils.transformFlow(
            viewModel.stateFlow,
            ChatTicketSuspendLambda(null, viewModel, 1)
        )
        val collector = ChatStateHandler(viewModel, null)
        CoroutineUtils.collectOn(uiFlow, collector)
    }
}
