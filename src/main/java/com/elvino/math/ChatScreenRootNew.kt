/*
 * Draws the expert chat of one ticket in Compose from ChatFragmentVMNew's state and chat items,
 * the matching row of the local ticket table and the billing data. Taps go either to the view
 * model, as actions or through ChatViewModelAction with an integer kind, or to the ChatScreenHost
 * for ticket answers and dialogs. The status banner counts the ticket's wait down once a second.
 * The message list draws a date separator whenever the calendar day changes between neighbouring
 * messages.
 */
package com.elvino.math

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.CommentType
import com.elvino.math.data.model.main.chat.SendStatus
import com.elvino.math.data.model.main.ticket.TicketStatus
import com.elvino.math.data.model.main.ticket.asTicket
import com.elvino.math.ui.chat.ChatFragmentVMNew
import com.elvino.math.ui.chat.models.ChatAction
import com.elvino.math.ui.compose_common.FieldState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** What the chat screen asks its fragment to do (dialogs and ticket answers need the fragment). */
interface ChatScreenHost {
    /**
     * Called from the ask-question buttons, both the single one under a closed ticket and the one
     * beside close on an open ticket.
     */
    fun openAskQuestion()
    /**
     * solved is the user's yes or no; unsolvedPopUp tells which of the two confirmation prompts
     * was answered.
     */
    fun answerClosePopUp(solved: Boolean, unsolvedPopUp: Boolean)
    fun closeTicket()
}

/**
 * The expert chat: toolbar (coins, priority), the ticket's status banner with its wait timer, the
 * messages with date separators, and the input (reply header, picked picture, "+" pick options,
 * text and send). Sending, failed and blurred messages carry their own actions.
 */
@Composable
fun ChatScreenRootNew(viewModel: ChatFragmentVMNew, ticketId: Int?, host: ChatScreenHost) {
    val state by viewModel.state.collectAsState()
    val comments by viewModel.chatItems.collectAsState()
    // The state's ticket id takes precedence; the argument is used only while the state has none.
    val shownTicketId = state.ticketId ?: ticketId
    // Keyed on the id, so the flow that maps the whole ticket table to the one matching ticket
    // (null when absent) is rebuilt only when the shown ticket changes. Null is also the value
    // before the first emission.
    val ticket by remember(shownTicketId) {
        viewModel.ticketRepository.local.observeTickets().map { list -> list.firstOrNull { it.id == shownTicketId }?.asTicket() }
    }.collectAsState(null)
    val billing by viewModel.settings.billingDataField.collectAsState()
    // Wall-clock milliseconds of the latest typing event for this ticket; 0 means none seen yet.
    var typingAt by remember { mutableLongStateOf(0L) }
    LaunchedEffect(shownTicketId) {
        (viewModel.socketHandler as? CommentsSyncManager)?.expertTyping?.filter { it == shownTicketId }?.collect {
            typingAt = System.currentTimeMillis()
        }
    }
    val list = comments.orEmpty()
    // createdAt is in seconds, hence the * 1000. The indicator shows until an incoming message
    // exists whose time is at most one second before the typing event. For example, with typing at
    // 10000 ms it hides once an incoming message has createdAt ≥ 9, since 9000 ≥ 9000.
    val typing = typingAt > 0 && list.none { !it.isOutgoing && it.createdAt * 1000 >= typingAt - 1000 }

    Column(Modifier.fillMaxSize()) {
        // Billing data of any other type is treated like no billing: the balance shows 0 and the
        // priority buttons are hidden.
        ChatToolbar(viewModel, shownTicketId, billing as? com.elvino.math.data.model.main.auth.BillingDataV2)
        ticket?.let { StatusBanner(viewModel, it, billing as? com.elvino.math.data.model.main.auth.BillingDataV2) }
        ticket?.let { ConfirmPrompt(it, host) }
        val scroll = rememberScrollState()
        // Scrolls to the bottom whenever the number of messages changes; edits that keep the count
        // do not scroll.
        LaunchedEffect(list.size) { scroll.scrollTo(scroll.maxValue) }
        Column(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 12.dp).verticalScroll(scroll)) {
            list.forEachIndexed { index, comment ->
                if (index == 0 || !sameDay(list[index - 1].createdAt, comment.createdAt)) DateSeparator(comment.createdAt)
                MessageRow(viewModel, comment)
            }
        }
        if (typing) Text("…", Modifier.padding(8.dp))
        ChatBottom(viewModel, state, ticket, host)
    }
}

@Composable
private fun ChatToolbar(viewModel: ChatFragmentVMNew, ticketId: Int?, billing: com.elvino.math.data.model.main.auth.BillingDataV2?) {
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        TextButton(onClick = ChatViewModelAction(viewModel, 18)) { Text("‹") }
        // A known ticket shows as "#id"; without an id the title is the new-task string.
        Text(ticketId?.let { "#$it" } ?: stringResource(R.string.create_new_task), Modifier.padding(top = 12.dp))
        Row {
            // Priority is offered only to subscribers who do not already have it.
            if (billing?.hasSubscription == true && !billing.hasPriority) {
                TextButton(onClick = ChatViewModelAction(viewModel, 15)) { Text("Priority") }
            }
            TextButton(onClick = ChatViewModelAction(viewModel, 16)) {
                Text((billing?.balance ?: 0).toString())
            }
        }
    }
}

/** The banner of the ticket's wait (TaskEstimationModel): title, remaining time, need-more-time pop-up. */
@Composable
private fun StatusBanner(viewModel: ChatFragmentVMNew, ticket: TicketModel, billing: com.elvino.math.data.model.main.auth.BillingDataV2?) {
    val estimation = ticket.taskEstimation
    // A hidden estimation draws nothing and returns before any state or effect is set up.
    if (estimation.state == TaskState.HIDDEN) return
    var now by remember { mutableLongStateOf(System.currentTimeMillis() / 1000) }
    // Ticks the clock once a second. Because the effect is keyed on the estimation, a new
    // estimation restarts the loop, and the coroutine ends when the banner leaves composition.
    LaunchedEffect(estimation) {
        while (true) {
            now = System.currentTimeMillis() / 1000
            delay(1000)
        }
    }
    // Each of the two waiting states has its own title and need-more-time pop-up; every other
    // state gets the solved title and no pop-up.
    val (title, popUpTitle, popUpText) = when (estimation.state) {
        TaskState.WAITING_FOR_LOCK -> Triple(R.string.waiting_for_lock_title, R.string.need_more_time_lock_title, R.string.need_more_time_lock_description)
        TaskState.WAITING_FOR_SOLVE -> Triple(R.string.waiting_for_solve_title, R.string.need_more_time_solve_title, R.string.need_more_time_solve_description)
        else -> Triple(R.string.task_is_solved_title, null, null)
    }
    val timer = estimation.activeTimer()
    val remaining = waitRemaining(timer, now)
    // Saved across recreation and reset for each ticket and state, so the pop-up opens at most
    // once per wait state. popUpOpen only tracks whether the dialog is visible.
    var popUpShown by rememberSaveable(ticket.id, estimation.state) { mutableStateOf(false) }
    var popUpOpen by remember { mutableStateOf(false) }
    // Changes state during composition: once the main timer has run out in a waiting state, the
    // pop-up is marked shown and opened in the same pass.
    if (popUpTitle != null && remaining != null && remaining.expired && !popUpShown) {
        popUpShown = true
        popUpOpen = true
    }
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(stringResource(title))
        if (estimation.state == TaskState.SOLVED) {
            Text(stringResource(R.string.check_your_solution))
        } else if (remaining != null) {
            Text(stringResource(R.string.estimated_wait_time) + " " + formatSeconds(remaining.seconds))
        }
        // The banner's priority button has its own kind and tag, and it is hidden once the task is
        // solved.
        if (estimation.state != TaskState.SOLVED && billing?.hasSubscription == true && !billing.hasPriority) {
            TextButton(onClick = ChatViewModelAction(viewModel, 20), modifier = Modifier.testTag("banner_priority")) { Text("Priority") }
        }
    }
    // The dialog shows the timer's own expiry message when that is not blank, else the state's
    // description.
    if (popUpOpen && popUpTitle != null && popUpText != null) {
        AlertDialog(
            onDismissRequest = { popUpOpen = false },
            confirmButton = { TextButton(onClick = { popUpOpen = false }) { Text(stringResource(R.string.got_it)) } },
            title = { Text(stringResource(popUpTitle)) },
            text = { Text(if (timer.timerExpiredMessage.isNotBlank()) timer.timerExpiredMessage else stringResource(popUpText)) },
        )
    }
}

/** The time left of a wait: the main duration from its start, then the secondary one once that ran out. */
data class WaitRemaining(val seconds: Long, val expired: Boolean)

/**
 * Times are in seconds, and null means the timer has not started (startTime ≤ 0). Before the main
 * end the result counts down to that end; afterwards it counts down the secondary duration,
 * clamped at 0, and is marked expired. For example, with start 1000, main 300 and secondary 120:
 * at 1200 the result is 100 and not expired; at 1350 it is 70 and expired; at 1500 it is 0 and
 * expired.
 */
fun waitRemaining(timer: Timer, nowSeconds: Long): WaitRemaining? {
    if (timer.startTime <= 0) return null
    val mainEnd = timer.startTime + timer.mainTimerDuration
    return if (nowSeconds < mainEnd) {
        WaitRemaining(mainEnd - nowSeconds, false)
    } else {
        WaitRemaining(maxOf(0L, mainEnd + timer.secondaryTimerDuration - nowSeconds), true)
    }
}

/**
 * Minutes are not capped at 59, so 3725 seconds gives "62:05".
 */
private fun formatSeconds(seconds: Long) = "%d:%02d".format(seconds / 60, seconds % 60)

/** "Is your task solved?": the server asks after a solution (ConfirmSolved) or for an unsolved close. */
@Composable
private fun ConfirmPrompt(ticket: TicketModel, host: ChatScreenHost) {
    // Only the two confirmation statuses show the prompt. unsolved picks the question text and is
    // passed back with the answer.
    val unsolved = ticket.displayStatus == TicketDisplayStatus.ConfirmUnsolved
    if (ticket.displayStatus != TicketDisplayStatus.ConfirmSolved && !unsolved) return
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(stringResource(if (unsolved) R.string.chat_confirm_unsolved_question else R.string.chat_confirm_solved_question))
        Row {
            Button(onClick = { host.answerClosePopUp(true, unsolved) }, modifier = Modifier.testTag("confirm_yes")) { Text(stringResource(R.string.chat_answer_yes)) }
            TextButton(onClick = { host.answerClosePopUp(false, unsolved) }) { Text(stringResource(R.string.chat_answer_no)) }
        }
    }
}

@Composable
private fun DateSeparator(createdAt: Long) {
    // createdAt is in seconds. The date uses the default locale and time zone, the same ones the
    // Calendar in sameDay compares with.
    val text = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(createdAt * 1000))
    Text(text, Modifier.fillMaxWidth().padding(8.dp).testTag("date_separator"), color = Color.Gray)
}

/**
 * Both times are epoch seconds. Comparing year and day-of-year in the default time zone means two
 * messages seconds apart on either side of local midnight fall on different days.
 */
fun sameDay(a: Long, b: Long): Boolean {
    val ca = Calendar.getInstance().apply { timeInMillis = a * 1000 }
    val cb = Calendar.getInstance().apply { timeInMillis = b * 1000 }
    return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
}

@Composable
private fun MessageRow(viewModel: ChatFragmentVMNew, comment: Comment) {
    // A message is blurred either by its flag or by its Blur type.
    val blurred = comment.isBlur || comment.type == CommentType.Blur
    Column(
        Modifier.fillMaxWidth().padding(vertical = 4.dp)
            .clickable {
                // A tap retries a failed message; otherwise it opens the message only when its id
                // is positive, and ids of 0 or below ignore the tap.
                if (comment.sendStatus == SendStatus.Failed) viewModel.onAction(RetryMessage(comment.id))
                else if (comment.id > 0) viewModel.onAction(MessageClicked(comment.id))
            }
            .testTag("message_${comment.id}"),
    ) {
        if (comment.isExpert()) ExpertAvatar(viewModel, comment)
        Text(if (comment.isOutgoing) stringResource(R.string.me) else comment.author?.name.orEmpty(), color = Color.Gray)
        comment.replyComment?.let { Text("↪ " + (it.body ?: ""), color = Color.Gray) }
        // Blurred messages hide their body, file and solution and offer the get and continue
        // actions instead.
        if (blurred) {
            Text("•••••", Modifier.testTag("blurred_${comment.id}"))
            Row {
                TextButton(onClick = ChatViewModelAction(viewModel, 13)) { Text(stringResource(R.string.get)) }
                TextButton(onClick = ChatViewModelAction(viewModel, 12), modifier = Modifier.testTag("blur_subscription")) { Text(stringResource(R.string.action_continue)) }
            }
        } else {
            comment.file?.let { Text(stringResource(R.string.image_name_stub) + " " + it.fileName) }
            comment.body?.takeIf { it.isNotBlank() }?.let { Text(it) }
            comment.autoSolutionData?.let { Text(stringResource(R.string.auto_solution_name_stub)) }
        }
        // Balance messages get the balance action and priority-subscription messages the priority
        // action, whether or not they are blurred.
        when (comment.type) {
            CommentType.BalanceOut, CommentType.BalanceOutCoins, CommentType.BalanceInfo ->
                TextButton(onClick = ChatViewModelAction(viewModel, 7)) { Text(stringResource(R.string.ballance_item_title_1)) }
            CommentType.PrioritySubscription -> TextButton(onClick = ChatViewModelAction(viewModel, 9)) { Text("Priority") }
            else -> Unit
        }
        // Only sending and failed messages get a status line; the failed one marks the row whose
        // tap retries.
        when (comment.sendStatus) {
            SendStatus.Sending -> Text(stringResource(R.string.chat_sending), color = Color.Gray)
            SendStatus.Failed -> Text(stringResource(R.string.chat_send_failed), Modifier.testTag("failed_${comment.id}"), color = Color.Red)
            else -> Unit
        }
    }
}

@Composable
private fun ChatBottom(viewModel: ChatFragmentVMNew, state: ChatScreenState, ticket: TicketModel?, host: ChatScreenHost) {
    // On a closed ticket a single ask-question button replaces the whole input.
    if (ticket?.status == TicketStatus.CLOSED) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            Button(onClick = host::openAskQuestion, modifier = Modifier.fillMaxWidth().testTag("ask_question")) { Text(stringResource(R.string.chat_ask_question)) }
        }
        return
    }
    val input = state.inputState
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        // The ask and close buttons appear only once a ticket exists.
        if (ticket != null) {
            Row {
                TextButton(onClick = host::openAskQuestion, modifier = Modifier.testTag("ask_question")) { Text(stringResource(R.string.chat_ask_question)) }
                TextButton(onClick = host::closeTicket) { Text(stringResource(R.string.chat_close_ticket)) }
            }
        }
        input.replyInfo?.let { reply ->
            Row(Modifier.testTag("reply_header")) {
                Text(reply.author.asString() + ": " + (reply.text?.asString() ?: ""), Modifier.weight(1f))
                TextButton(onClick = { viewModel.onAction(CancelReply) }) { Text("×") }
            }
        }
        (input.attachment as? MessageAttachment)?.let { attachment ->
            Row(Modifier.testTag("attachment")) {
                Text(attachment.uri, Modifier.weight(1f))
                TextButton(onClick = { viewModel.updateAttachment(true) }, modifier = Modifier.testTag("attachment_send")) { Text("↑") }
                TextButton(onClick = { viewModel.updateAttachment(false) }) { Text("×") }
            }
        }
        // The pick options appear only while the input state holds them; the "+" button toggles
        // that section.
        input.pickOptions?.let { options ->
            Row {
                options.forEach { option -> TextButton(onClick = option.action) { Text(option.title.asString()) } }
            }
        }
        Row {
            TextButton(onClick = { viewModel.onAction(TogglePickSection) }, modifier = Modifier.testTag("pick_toggle")) { Text("+") }
            // Each edit is sent as a new field input with the cursor placed at the end of the
            // text, so neither a selection nor a cursor in the middle is kept.
            OutlinedTextField(
                value = input.fieldState.fieldInput.text,
                onValueChange = { viewModel.onAction(InputChanged(FieldState.FieldInput(text = it, selectionStart = it.length, selectionEnd = it.length))) },
                modifier = Modifier.weight(1f).testTag("chat_input"),
            )
            // Send stays disabled until the field state enables its action button.
            TextButton(
                onClick = { viewModel.onAction(ChatAction.Send) },
                enabled = input.fieldState.actionButtonEnabled,
                modifier = Modifier.testTag("chat_send"),
            ) { Text("➤") }
        }
    }
}

/**
 * The expert's avatar on an expert's message (CommentToItemMapper's ExpertAuthorInfo: the comment's
 * expert id, the author's name and photo, with the fallbacks the mapper gives): a tap opens the
 * expert's profile.
 */
@Composable
private fun ExpertAvatar(viewModel: ChatFragmentVMNew, comment: Comment) {
    // Builds the author info from the comment, falling back to a default name and image when it
    // has no author. The button shows the first letter of that name.
    val expert = ExpertAuthorInfo(
        comment.authorId,
        TextData.TextString(comment.author?.name ?: "MathMaster"),
        ImageData.ImageURL(comment.author?.img ?: "https://avatars.example/experts/default.png"),
    )
    TextButton(
        onClick = { viewModel.onAction(OpenExpertProfile(expert)) },
        modifier = Modifier.testTag("expert_avatar_${comment.id}"),
    ) { Text((comment.author?.name ?: "MathMaster").take(1)) }
}
