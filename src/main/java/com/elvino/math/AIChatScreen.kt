/*
 * Draws the AI tutor's chat from two flows of the view model: the paged stored messages and the
 * chat state. `AIChatScreen` reads the assistant setup from the arguments and reports it once as
 * an `InputAction`. `AIChatContent` then picks one of three bodies, the start tutorial, the empty
 * placeholder or the message list, and shows the input row under it. Every user action, whether
 * typing, the action button, the billing message or the start button, goes back to the view model
 * as a `ChatAction` through `onAction`.
 */
@file:JvmName("AIChatScreenKt")

package com.elvino.math

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.key
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import com.elvino.math.ui.ai_chat.AIChatFragmentVM
import com.elvino.math.ui.ai_chat.models.AIChatSetup
import com.elvino.math.ui.ai_chat.models.AIChatState
import com.elvino.math.ui.compose_common.FieldState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The AI tutor's chat: its top bar, the stored messages (newest at the bottom) with the streamed
 * reply growing in place, the start tutorial or the placeholder of an empty chat, and the input
 * field whose button sends, stops or regenerates (FieldState.action). [arguments] are the
 * screen's navigation arguments: an assistant's [AIChatSetup] under "chat_setup".
 */
@Composable
fun AIChatScreen(viewModel: AIChatFragmentVM, arguments: Bundle? = null, onStartTutorial: () -> Unit = {}) {
    // Starting from an empty `PagingData` means the first frames show the tutorial or the
    // placeholder until the first page arrives.
    val page by viewModel.stateFlow.collectAsState(initial = PagingData.empty())
    val state by viewModel.state.collectAsState()
    // This is null both when there are no arguments and when no setup is stored under the key; the
    // deprecated untyped overload is used here.
    @Suppress("DEPRECATION")
    val setup = arguments?.getParcelable<AIChatSetup>(NavigateToChatEvent.KEY_CHAT_SETUP)
    // Once per entry into composition: the assistant chosen in the list (ChatSetupLoadCoroutine).
    LaunchedEffect(Unit) {
        // Without a setup, no `InputAction` is sent.
        if (setup != null) viewModel.onAction(InputAction(setup.id))
    }
    // The tutorial is offered only while the state has an initial screen and the settings flag
    // says it has not yet been shown.
    AIChatContent(
        items = page.items,
        state = state,
        setup = setup,
        showStartTutorial = state.initialScreenState != null && !viewModel.settings.isInitialAIScreenShown,
        onAction = viewModel::onAction,
        onStartTutorial = onStartTutorial,
    )
}

@Composable
fun AIChatContent(
    items: List<AIMessageItem>,
    state: AIChatState,
    setup: AIChatSetup?,
    showStartTutorial: Boolean,
    onAction: (ChatAction) -> Unit,
    onStartTutorial: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(colorResource(R.color.white))) {
        ChatToolbar(state)
        Box(Modifier.weight(1f).fillMaxWidth()) {
            when {
                // The order of these cases is the rule: an empty chat shows the tutorial when it
                // is due, otherwise the placeholder, and any messages replace both.
                items.isEmpty() && showStartTutorial -> StartTutorial(
                    onStart = { hello -> onAction(StartChatAction(hello)) },
                    onOpenTutorial = onStartTutorial,
                )
                items.isEmpty() -> ChatPlaceholder(setup)
                else -> MessageList(items, state.showCursor) { onAction(BillingAction) }
            }
        }
        // The input row is hidden while the tutorial is shown, and also whenever the state has no
        // `fieldState`.
        if (!(items.isEmpty() && showStartTutorial)) state.fieldState?.let { ChatInput(it, onAction) }
    }
}

@Composable
private fun ChatToolbar(state: AIChatState) {
    val toolbar = state.toolbarState
    Row(
        Modifier.fillMaxWidth().background(colorResource(R.color.primary)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back arrow is drawn only when the toolbar state carries an `onBack` action.
        toolbar.onBack?.let { back ->
            Text("←", color = colorResource(R.color.white), fontSize = 20.sp,
                modifier = Modifier.clickable { back() }.padding(end = 12.dp))
        }
        Text(textOf(toolbar.title), color = colorResource(R.color.white), fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

/** The messages, newest last; an assistant reply still loading ends with a cursor. */
@Composable
private fun MessageList(items: List<AIMessageItem>, showCursor: Boolean, onBillingClick: () -> Unit) {
    // Items arrive newest first, so the first one is the latest message, and only that message can
    // carry the cursor.
    val newestId = items.firstOrNull()?.id
    // At most a few pages of messages are held (PagingConfig maxSize 50), so one scrolling column
    // shows them all, oldest at the top, kept scrolled to the newest.
    val scroll = rememberScrollState()
    // The effect is keyed on the number of items and on the length of the newest message, so it
    // runs again both when a message is added and as a streamed reply grows, and each time it
    // scrolls to the bottom.
    LaunchedEffect(items.size, items.firstOrNull()?.aiMessage?.length) { scroll.scrollTo(scroll.maxValue) }
    Column(
        Modifier.fillMaxSize().verticalScroll(scroll).padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // `asReversed` shows the oldest message at the top without copying the list.
        // `key(item.id)` keeps each bubble's composition tied to its message when new items shift
        // the positions.
        items.asReversed().forEach { item -> key(item.id) {
            when {
                // A billing entry always shows the fixed billing text, whatever its stored message
                // is, and tapping it sends `BillingAction`.
                item.aiMessageType == MessageSender.Billing -> MessageBubble(
                    text = stringResource(R.string.ai_chat_billing_message),
                    fromUser = false,
                    time = item.createdAt,
                    modifier = Modifier.testTag("ai_chat_billing").clickable { onBillingClick() },
                )
                // Only an assistant reply that failed before any text arrived becomes the error
                // row. A failed reply that has some text keeps its bubble, marked with " !".
                item.isError && item.aiMessageType == MessageSender.AIAssistant && item.aiMessage.isEmpty() ->
                    ErrorMessage()
                else -> MessageBubble(
                    text = item.aiMessage + if (showCursor && item.id == newestId &&
                        item.aiMessageType == MessageSender.AIAssistant) CURSOR else "",
                    fromUser = item.aiMessageType == MessageSender.User,
                    time = item.createdAt,
                    isError = item.isError,
                )
            }
        } }
    }
}

@Composable
private fun MessageBubble(text: String, fromUser: Boolean, time: Long, isError: Boolean = false, modifier: Modifier = Modifier) {
    // User bubbles are aligned to the end of the row, and assistant bubbles to the start, after
    // the avatar.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = if (fromUser) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        if (!fromUser) {
            Image(painterResource(R.drawable.ic_ai_avatar), null, Modifier.size(32.dp).clip(RoundedCornerShape(16.dp)))
            Spacer(Modifier.width(8.dp))
        }
        Column(
            modifier
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(if (fromUser) R.color.primary else R.color.bg_gray_1))
                .padding(10.dp)
                .semantics { contentDescription = if (fromUser) "user_message" else "assistant_message" },
        ) {
            Text(text, color = colorResource(if (fromUser) R.color.white else R.color.text), fontSize = 15.sp)
            Text(
                TIME_FORMAT.format(Date(time)) + if (isError) " !" else "",
                color = colorResource(if (fromUser) R.color.white else R.color.text),
                fontSize = 11.sp,
            )
        }
    }
}

@Composable
private fun ErrorMessage() {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.ic_error), null, Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.ai_chat_error_message), color = colorResource(R.color.text))
    }
}

/** An empty chat: the title (a chosen assistant's when there is one), its capabilities or tips, the summary. */
@Composable
private fun ChatPlaceholder(setup: AIChatSetup?) {
    // A setup's tips replace the three default capabilities. A setup without tips still falls back
    // to the defaults, although the title switches to the second one as soon as any setup is
    // present.
    val lines = setup?.tips ?: listOf(
        stringResource(R.string.ai_chat_placeholder_capability_1),
        stringResource(R.string.ai_chat_placeholder_capability_2),
        stringResource(R.string.ai_chat_placeholder_capability_3),
    )
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        Text(
            stringResource(if (setup == null) R.string.ai_chat_placeholder_title_1 else R.string.ai_chat_placeholder_title_2),
            fontSize = 20.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text),
        )
        Spacer(Modifier.height(12.dp))
        lines.forEach { CapabilityItem(it) }
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.ai_chat_placeholder_summary), color = colorResource(R.color.text))
    }
}

@Composable
private fun CapabilityItem(text: String) {
    Text("• $text", color = colorResource(R.color.text), modifier = Modifier.padding(vertical = 4.dp))
}

/**
 * The tutor's first screen: its icon (which opens the tutorial pager), three messages, and the
 * start button that sends the hello message as the first question.
 */
@Composable
private fun StartTutorial(onStart: (String) -> Unit, onOpenTutorial: () -> Unit) {
    // The hello text is resolved during composition, because `stringResource` cannot be called
    // inside the click lambda.
    val hello = stringResource(R.string.ai_chat_hello_message)
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.weight(1f))
        Image(
            painterResource(R.drawable.ic_ai_chat_start_tutorial), null,
            Modifier.size(96.dp).testTag("ai_chat_start_tutorial_icon").clickable { onOpenTutorial() },
        )
        Spacer(Modifier.height(16.dp))
        listOf(
            R.string.ai_chat_start_tutorial_message_1,
            R.string.ai_chat_start_tutorial_message_2,
            R.string.ai_chat_start_tutorial_message_3,
        ).forEach { MessageBubble(stringResource(it), fromUser = false, time = System.currentTimeMillis()) }
        // With spacer weights of 1 and 2, the icon and the messages sit above the middle and the
        // button is pushed to the bottom.
        Spacer(Modifier.weight(2f))
        Button(onClick = { onStart(hello) }, modifier = Modifier.fillMaxWidth().testTag("ai_chat_start_button")) {
            Text(stringResource(R.string.ai_chat_start_tutorial_button_text))
        }
    }
}

/** The question field and its action button (send, stop or regenerate, as [field] says). */
@Composable
fun ChatInput(field: FieldState, onAction: (ChatAction) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextField(
            value = field.fieldInput.text,
            onValueChange = { text ->
                val limited = if (field.inputLimit > 0) text.take(field.inputLimit) else text
                onAction(NewTextEvent(FieldState.FieldInput(limited, limited.length, limited.length)))
            },
            enabled = field.textFieldEnabled,
            placeholder = {
                Text(
                    stringResource(field.hintTextRes ?: R.string.ai_chat_input_hint),
                    color = colorResource(field.hintColorRes),
                )
            },
            modifier = Modifier.weight(1f).testTag("ai_chat_input"),
        )
        TextButton(
            onClick = { (field.action as? ChatAction)?.let(onAction) },
            enabled = field.actionButtonEnabled,
            modifier = Modifier.testTag("ai_chat_action"),
        ) {
            Image(painterResource(field.actionButtonIconRes), null, Modifier.size(28.dp))
            // The word for what the icon does (send, stop or regenerate).
            Text(stringResource(when (field.actionButtonIconRes) {
                R.drawable.ic_ai_chat_stop -> R.string.ai_chat_stop_message_hint
                R.drawable.ic_ai_chat_regenerate -> R.string.ai_chat_regenerate_message_hint
                else -> R.string.label_send_button
            }), Modifier.padding(start = 4.dp))
        }
    }
}

/**
 * Resolves `TextData` the same way as the assistants screen does, and null becomes an empty title.
 */
@Composable
private fun textOf(text: TextData?): String = when (text) {
    is TextData.TextRes -> stringResource(text.res)
    is TextData.TextResWithArgs -> stringResource(text.res, *text.args.toTypedArray())
    is TextData.TextString -> text.text
    null -> ""
}

/**
 * The leading space keeps the cursor apart from the last word of the reply.
 */
private const val CURSOR = " ▌"
/**
 * The pattern is fixed to the US locale, so the AM/PM marker is always in English.
 */
private val TIME_FORMAT = SimpleDateFormat("hh:mm a", Locale.US)
