/*
 * A dialog with one text field and a Send button posts a follow-up question about the chat's
 * ticket through the parent chat fragment's view model. A click sets a local sending flag and
 * hands the text to send, which runs the request in the dialog's lifecycle scope. On success it
 * reloads the ticket and its history and dismisses the dialog; on failure it only logs the error.
 * Either way the flag is cleared afterwards, so the button turns back on.
 */
package com.elvino.math

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elvino.math.ui.chat.ChatFragmentVMNew
import kotlinx.coroutines.launch

/**
 * A follow-up question to the expert about the chat's ticket (ticket/send/ask/v3). It is shown by
 * the chat (ChatActionHandler case 0) and works on the chat's view model.
 */
class AskQuestionDialog : DialogFragment() {

    /**
     * The view model is looked up on every read from the parent fragment's provider, so the dialog
     * shares the chat fragment's instance; requireParentFragment throws when the dialog is not
     * shown as a child fragment.
     */
    private val chatViewModel: ChatFragmentVMNew
        get() = ViewModelProvider(requireParentFragment())[ChatFragmentVMNew::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The typed text survives recreation through rememberSaveable, but the sending
                    // flag uses plain remember, so it starts out false again after recreation.
                    var text by rememberSaveable { mutableStateOf("") }
                    var sending by remember { mutableStateOf(false) }
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(stringResource(R.string.chat_ask_question))
                        OutlinedTextField(
                            value = text,
                            onValueChange = { text = it },
                            placeholder = { Text(stringResource(R.string.chat_ask_question_hint)) },
                            modifier = Modifier.fillMaxWidth().testTag("ask_question_text"),
                        )
                        // The button is enabled only for non-blank text with no send in flight;
                        // for example, "   " keeps it disabled, and so does a second tap before
                        // onDone runs.
                        Button(
                            onClick = {
                                sending = true
                                send(text) { sending = false }
                            },
                            enabled = text.isNotBlank() && !sending,
                            modifier = Modifier.fillMaxWidth().testTag("ask_question_send"),
                        ) { Text(stringResource(R.string.chat_send)) }
                    }
                }
            }
        }

    /** Needs a signed-in user and a ticket; on success the chat reloads the ticket and its history. */
    private fun send(text: String, onDone: () -> Unit) {
        val vm = chatViewModel
        // The ticket id is read once, when Send is clicked, before the coroutine starts.
        val ticketId = vm.state.value.ticketId
        lifecycleScope.launch {
            // A missing uuid or ticket becomes a failed Result instead of a throw, so it takes the
            // same logging and onDone path as a server failure.
            val result = if (vm.settings.userUuid == null || ticketId == null) {
                Result.failure(IllegalStateException("No uuid or ticket"))
            } else {
                vm.chatRepository.askQuestion(ticketId, text)
            }
            // The ticket and its history are refreshed before the dialog is dismissed.
            result.onSuccess {
                vm.chatProvider.refreshTicket()
                vm.chatProvider.loadHistory()
                dismissAllowingStateLoss()
            }.onFailure { ErrorLogger.e(it) }
            // This runs after both success and failure and clears the sending flag.
            onDone()
        }
    }
}
