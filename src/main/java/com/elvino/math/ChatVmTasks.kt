package com.elvino.math

import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistry
import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.ui.chat.ChatFragmentVMNew
import com.elvino.math.ui.chat.models.ReplyInfo
import com.elvino.math.ui.ticket.model.Pick
import java.net.URLConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The expert chat view model's (ChatFragmentVMNew) jobs and callbacks, each built with the view
// model it works on. The continuation arguments are always null (they were the compiled lambdas'
// completion slots).

/**
 * For every chat the view model opens: the stored comments at once, then the server's history.
 * (The rating prompt, showExpertReviewIfNeeded, belongs to closing the ticket: its status call,
 * ticket/need-close/v3, closes the ticket, so it is not asked on open.)
 */
fun ObserveChatEventsTask(vm: ChatFragmentVMNew, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    // Rows written elsewhere (the sync worker's resends, the socket's comment loads) show at once.
    (vm.ticketRepository.commentsDao as? CommentDaoImpl)?.let { dao ->
        launch {
            androidx.room.CoroutinesRoom.createFlow(dao.__db, false, arrayOf("Comments"), java.util.concurrent.Callable { Unit })
                .collect { vm.chatProviderFlow.value?.reload() }
        }
    }
    vm.chatProviderFlow.filterNotNull().collectLatest { provider ->
        provider.reload()
        provider.loadHistory().onFailure { ErrorLogger.e(it) }
    }
}

/** Reloads the row of every ticket the chat is opened on. */
fun ObserveTicketTask(vm: ChatFragmentVMNew, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    vm.chatProviderFlow.filterNotNull().collectLatest { provider ->
        provider.refreshTicket().onFailure { ErrorLogger.e(it) }
    }
}

/** Messages that arrive while the chat is open count as read. */
@OptIn(ExperimentalCoroutinesApi::class)
fun ObserveMessagesTask(vm: ChatFragmentVMNew, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    vm.chatProviderFlow.filterNotNull().flatMapLatest { it.comments }.collect { comments ->
        if (comments.isNotEmpty()) {
            vm.settings.hasUnreadChatMessage = false
        }
    }
}

/** The send button stays off while a message is being sent. */
@OptIn(ExperimentalCoroutinesApi::class)
fun ObserveUploadsTask(vm: ChatFragmentVMNew, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    vm.chatProviderFlow.filterNotNull().flatMapLatest { it.uploading }.collect { uploading ->
        vm.mutableState.update { state ->
            val inputState = state.inputState
            val fieldState = inputState.fieldState
            state.copy(
                inputState = inputState.copy(
                    fieldState = fieldState.copy(
                        actionButtonEnabled = !uploading && fieldState.fieldInput.text.isNotEmpty(),
                    ),
                ),
            )
        }
    }
}

/** The screen shows the ticket the chat is on. */
fun TicketIdCollector(vm: ChatFragmentVMNew, completion: Continuation<*>?): suspend (Int?) -> Unit = { ticketId ->
    vm.mutableState.update { it.copy(ticketId = ticketId) }
}

/** After the ticket's status came in, the chat's comments are read again. */
fun ProviderLoadedTask(vm: ChatFragmentVMNew, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    vm.chatProvider.reload()
}

/** Leaving the chat: what was shown counts as read, and the chat stops listening to its ticket. */
fun ChatCleanupTask(vm: ChatFragmentVMNew, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    vm.settings.hasUnreadChatMessage = false
    vm.socketHandler.removeListener(vm.socketListener)
}

/** Makes the tapped message the one the next message replies to. */
fun MessageClickTask(vm: ChatFragmentVMNew, messageId: Long, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = task@{
    val comment = vm.chatProvider.getCommentById(messageId) ?: return@task
    val replyInfo = ReplyInfo(
        id = comment.id,
        image = comment.file?.takeIf { it.isImage }?.url?.let { ImageData.ImageURL(it) },
        text = comment.body?.let { TextData.TextString(it) },
        author = authorOf(comment),
    )
    vm.mutableState.update { state -> state.copy(inputState = state.inputState.copy(replyInfo = replyInfo)) }
}

private fun authorOf(comment: Comment): TextData =
    if (comment.isOutgoing) TextData.TextRes(R.string.me) else TextData.TextString(comment.author?.name ?: "")

/** Sends the typed text (as a reply when one is set) and empties the field. */
fun SendMessageTask(vm: ChatFragmentVMNew, inputState: InputState, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = task@{
    val text = inputState.fieldState.fieldInput.text
    if (text.isBlank()) return@task
    clearInput(vm)
    vm.chatProvider.sendText(text, inputState.replyInfo?.id)
        .onSuccess { saved -> followNewTicket(vm, saved) }
        .onFailure { ErrorLogger.e(it) }
}

/**
 * A first message sent without a ticket makes the server open one: the chat moves onto that
 * ticket (InitChat), so its comments and live updates follow.
 */
private fun followNewTicket(vm: ChatFragmentVMNew, saved: List<Comment>) {
    if (vm.chatProvider.ticketId != null) return
    val newTicketId = saved.firstOrNull { it.ticketId != 0 }?.ticketId ?: return
    vm.onAction(InitChat(newTicketId))
}

private fun clearInput(vm: ChatFragmentVMNew) {
    vm.mutableState.update { state ->
        val inputState = state.inputState
        state.copy(
            inputState = inputState.copy(
                fieldState = inputState.fieldState.copy(
                    fieldInput = com.elvino.math.ui.compose_common.FieldState.FieldInput(),
                    actionButtonEnabled = false,
                ),
                replyInfo = null,
                attachment = null,
            ),
        )
    }
}

/**
 * Copies the picked image into the app's files, sends it as a data URI
 * ("data:<mime>;base64,...") with the typed text, and empties the input.
 */
fun SendAttachmentTask(
    vm: ChatFragmentVMNew,
    action: SendAttachment,
    inputState: InputState,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = task@{
    vm.hidePickSection()
    val fileName = "chat_image_${System.currentTimeMillis()}"
    vm.loadingDelegate.setLoading(true)
    val file = try {
        vm.filesRepository.writeText(action.uri, fileName).getOrNull()
    } finally {
        vm.loadingDelegate.setLoading(false)
    }
    if (file == null) return@task
    val mime = URLConnection.guessContentTypeFromName(action.uri) ?: "image/jpeg"
    val dataUri = "data:$mime;base64," + Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    val text = inputState.fieldState.fieldInput.text.takeIf { it.isNotBlank() }
    clearInput(vm)
    vm.chatProvider.sendFile(dataUri, fileName, text, inputState.replyInfo?.id)
        .onSuccess { saved -> followNewTicket(vm, saved) }
        .onFailure { ErrorLogger.e(it) }
}

/** Sends a failed message again. */
fun RetryMessageTask(vm: ChatFragmentVMNew, action: RetryMessage, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    vm.chatProvider.retry(action.messageId).onFailure { ErrorLogger.e(it) }
}

/** Sends ([send] true) or drops the attachment waiting in the input area. */
fun AttachmentUpdateTask(
    send: Boolean,
    vm: ChatFragmentVMNew,
    attachment: MessageAttachment,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    vm.mutableState.update { state -> state.copy(inputState = state.inputState.copy(attachment = null)) }
    if (send) {
        vm.onAction(SendAttachment(attachment.uri))
    }
}

/** The chat's items: the open ticket's comments, oldest first. */
fun ChatItemsTransform(
    completion: Continuation<*>?,
    vm: ChatFragmentVMNew,
    arity: Int,
): suspend FlowCollector<List<Comment>>.(IChatProvider) -> Unit = { provider ->
    emitAll(provider.comments)
}

/** New comments came over the socket for the open ticket: read the ticket's comments again. */
fun ChatSocketListener(vm: ChatFragmentVMNew): CommentsSyncListener = CommentsSyncListener {
    vm.viewModelScope.launch { vm.chatProvider.reload() }
}

/**
 * The chat's button callbacks, by the same case numbers as ChatActionHandler: 2 and 14 close the
 * gallery, 3 the camera, 4 the camera permission screen, 5 drawing, 6 the math keyboard (the picks
 * come back under "pick_image_result"/"image_uri", and the pick section closes).
 */
fun ChatViewModelAction(vm: ChatFragmentVMNew, caseIndex: Int): () -> Unit = {
    val pick = Pick("pick_image_result", "image_uri")
    when (caseIndex) {
        2, 14 -> vm.mutableState.update { it.copy(gallery = null) }
        3 -> {
            vm.navigator.navigate(OpenCameraPick(pick))
            vm.hidePickSection()
        }
        4 -> {
            vm.navigator.navigate(OpenCameraPermission(pick, R.id.chat_fragment_new))
            vm.hidePickSection()
        }
        5 -> {
            vm.navigator.navigate(OpenDrawPick(pick))
            vm.hidePickSection()
        }
        6 -> {
            vm.navigator.navigate(OpenInput(pick))
            vm.hidePickSection()
        }
        // Coins and subscriptions from a billing message, a blurred solution or the toolbar: the
        // coins cases take the current type (a subscriber gets the coin shop), the others the
        // subscription type.
        7, 10 -> vm.navigator.openSubscriptionScreen(vm.settings.currentSbsType, SbsScreenLaunchSource.ChatBillingMessage)
        8, 11 -> vm.navigator.openSubscriptionScreen(vm.settings.sbsType, SbsScreenLaunchSource.ChatBillingMessage)
        12 -> vm.navigator.openSubscriptionScreen(vm.settings.sbsType, SbsScreenLaunchSource.FirstTicketBlurMessage)
        13 -> vm.navigator.openSubscriptionScreen(vm.settings.currentSbsType, SbsScreenLaunchSource.BlurMessage)
        16, 19 -> vm.navigator.openSubscriptionScreen(vm.settings.currentSbsType, SbsScreenLaunchSource.Toolbar)
        9 -> vm.navigator.openPriority(SbsScreenLaunchSource.ChatBillingMessage)
        15 -> vm.navigator.openPriority(SbsScreenLaunchSource.Toolbar)
        20 -> vm.navigator.openPriority(SbsScreenLaunchSource.TaskEstimation)
        17 -> vm.navigator.navigate(androidx.navigation.ActionOnlyNavDirections(R.id.popToTickets))
        18 -> vm.navigator.popBackStack()
        else -> Unit
    }
}

/** The gallery moved to another page: the state keeps the shown index. */
fun ChatGalleryCallback(vm: ChatFragmentVMNew, caseIndex: Int): (Int) -> Unit = { index ->
    vm.mutableState.update { state ->
        val gallery = state.gallery
        if (gallery == null) {
            state
        } else {
            state.copy(gallery = GalleryState(gallery.list, index, gallery.onBackPressed, gallery.shareInfoProvider))
        }
    }
}

/** Saves what the chat restores under "chat_state_key" after process death. */
fun StateBundleProvider(vm: ChatFragmentVMNew, caseIndex: Int): SavedStateRegistry.SavedStateProvider =
    SavedStateRegistry.SavedStateProvider {
        val state = vm.mutableState.value
        val inputState = state.inputState
        Bundle().apply {
            putParcelable("reply_info", inputState.replyInfo)
            putParcelable("field_state", inputState.fieldState)
            putBoolean("is_pick_section_visible", inputState.pickOptions != null)
            state.gallery?.let { gallery ->
                putParcelableArray("gallery_list", gallery.list.map { it as Parcelable }.toTypedArray())
                putInt("gallery_chosen_index", gallery.chosenIndex)
            }
        }
    }
