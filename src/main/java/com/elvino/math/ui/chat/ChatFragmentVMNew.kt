/*
 * Holds the chat screen's state and turns UI actions into state updates, launched tasks or
 * navigation. The first init block rebuilds input, reply, pick-section visibility and gallery from
 * a Bundle saved under "chat_state_key", and the second registers the provider that writes that
 * Bundle. That second block then forces the Send action, replays InitChat with the cached ticket
 * id and starts the observers. Setting _chatProvider also emits into chatProviderFlow, which
 * drives chatItems and lets a provider switch restart the item pipeline. chatProvider throws until
 * an InitChat has stored a provider, so every path that uses it depends on InitChat running first.
 */
package com.elvino.math.ui.chat

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvino.math.AttachmentUpdateTask
import com.elvino.math.CancelReply
import com.elvino.math.ChatCleanupTask
import com.elvino.math.ChatGalleryCallback
import com.elvino.math.ChatItemsTransform
import com.elvino.math.ChatNavigator
import com.elvino.math.ChatRepository2
import com.elvino.math.ChatUseCase
import com.elvino.math.ContentRepository
import com.elvino.math.ChatScreenState
import com.elvino.math.ChatSocketListener
import com.elvino.math.ChatUiAction
import com.elvino.math.ChatViewModelAction
import com.elvino.math.ui.chat.models.Content
import com.elvino.math.ExpertProfileScreen
import com.elvino.math.ErrorLogger
import com.elvino.math.ExpertProfileRepository
import com.elvino.math.ExpertReviewDialog
import com.elvino.math.FileHelper
import com.elvino.math.GalleryState
import com.elvino.math.IChatProvider
import com.elvino.math.InitChat
import com.elvino.math.InitializeChatEvent
import com.elvino.math.InputChanged
import com.elvino.math.InputState
import com.elvino.math.LoadingDelegate
import com.elvino.math.MessageAttachment
import com.elvino.math.MessageClickTask
import com.elvino.math.MessageClicked
import com.elvino.math.MessageRepository
import com.elvino.math.ObserveChatEventsTask
import com.elvino.math.ObserveMessagesTask
import com.elvino.math.ObserveTicketTask
import com.elvino.math.ObserveUploadsTask
import com.elvino.math.OpenExpertProfile
import com.elvino.math.OpenGallery
import com.elvino.math.PickOption
import com.elvino.math.ProviderLoadedTask
import com.elvino.math.R
import com.elvino.math.RetryMessage
import com.elvino.math.RetryMessageTask
import com.elvino.math.SendAttachment
import com.elvino.math.SendAttachmentTask
import com.elvino.math.SecondaryMarker
import com.elvino.math.SendMessageTask
import com.elvino.math.StateHolder3
import com.elvino.math.TicketRepositoryImpl
import com.elvino.math.UserPreferences
import com.elvino.math.StateBundleProvider
import com.elvino.math.TicketIdCollector
import com.elvino.math.TogglePickSection
import com.elvino.math.getValue
import com.elvino.math.savedStateProperty
import com.elvino.math.setValue
import com.elvino.math.toStateFlow
import com.elvino.math.ui.chat.models.ChatAction
import com.elvino.math.ui.chat.models.ReplyInfo
import com.elvino.math.ui.compose_common.FieldState
import com.elvino.math.ui.expert.profile.models.ExpertProfileSetup
import com.elvino.math.ui.expert.review.model.ExpertReviewFlowInfo
import com.elvino.math.ImageData
import com.elvino.math.TextData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatFragmentVMNew(
    val chatProviderFactory: ChatUseCase,
    val socketHandler: StateHolder3,
    val settings: UserPreferences,
    val ticketRepository: TicketRepositoryImpl,
    val navigator: ChatNavigator,
    val savedStateHandle: SavedStateHandle,
    val chatRepository: ChatRepository2,
    val filesRepository: ContentRepository,
    val fileUtils: FileHelper,
    val permissionStatusProvider: MessageRepository,
    val expertRepository: ExpertProfileRepository,
    val loadingDelegate: LoadingDelegate,
) : ViewModel() {

    /**
     * Kept in SavedStateHandle, so the ticket id outlives process death; InitChat reads it to
     * decide whether an incoming id may replace the current provider.
     */
    private var ticketIdCached: Int? by savedStateHandle.savedStateProperty("ticket_id_key")

    /**
     * Declared without an initializer and assigned at the end of the next init block; state is
     * declared after that block, so asStateFlow reads an already assigned flow.
     */
    val mutableState: MutableStateFlow<ChatScreenState>

    // Restores the screen state saved under "chat_state_key", if any
    init {
        // Present only when the handle was restored, since the Bundle is produced by the
        // StateBundleProvider registered under the same key in the second init block.
        val bundle = savedStateHandle.get<Bundle>("chat_state_key")
        val restoredState = if (bundle != null) {
            val ticketId = ticketIdCached
            val galleryCallback = ChatGalleryCallback(this, 1)
            val galleryAction = ChatViewModelAction(this, 14)
            val pickOptions = buildPickOptions()
            // API 33 and later use the typed getParcelable overload and older versions the untyped
            // one; any throw yields null, so a damaged entry drops only the reply instead of
            // failing construction.
            val replyInfo: ReplyInfo? = try {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("reply_info", ReplyInfo::class.java)
                } else {
                    bundle.getParcelable("reply_info")
                }
            } catch (e: Throwable) {
                null
            }
            val savedFieldState: FieldState? = try {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("field_state", FieldState::class.java)
                } else {
                    bundle.getParcelable("field_state")
                }
            } catch (e: Throwable) {
                null
            }
            // A missing or unreadable field state falls back to a default FieldState, so the input
            // always has a field state.
            val fieldState = savedFieldState ?: FieldState()
            // Pick options are rebuilt rather than restored, so the camera permission is checked
            // again; a missing flag reads as false and leaves the section hidden.
            val visiblePickOptions = if (!bundle.getBoolean("is_pick_section_visible")) null else pickOptions
            val inputState = InputState(fieldState = fieldState, replyInfo = replyInfo, pickOptions = visiblePickOptions)
            val savedContents: Array<Content>? = try {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelableArray("gallery_list", Content::class.java)
                } else {
                    // Before API 33 the array comes back untyped and each item is cast to Content;
                    // a wrong type throws inside the try, which makes the whole gallery null.
                    bundle.getParcelableArray("gallery_list")?.map { it as Content }?.toTypedArray()
                }
            } catch (e: Throwable) {
                null
            }
            val gallery = if (savedContents != null) {
                val contents = savedContents.toList().toPersistentList()
                // A missing index reads as 0, the first item of the restored list.
                val chosenIndex = bundle.getInt("gallery_chosen_index", 0)
                GalleryState(contents, chosenIndex, galleryAction, galleryCallback)
            } else {
                null
            }
            ChatScreenState(ticketId = ticketId, inputState = inputState, gallery = gallery)
        } else {
            null
        }
        // Without a saved Bundle the screen starts from a default ChatScreenState.
        mutableState = MutableStateFlow(restoredState ?: ChatScreenState())
    }

    val state: StateFlow<ChatScreenState> = mutableState.asStateFlow()

    /**
     * Replay 1 hands the latest ticket id to a collector that subscribes later. The extra buffer
     * with DROP_OLDEST means tryEmit in onAction never fails, and when emissions pile up only the
     * newest id is kept.
     */
    val ticketIdFlow = MutableSharedFlow<Int?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val chatProviderFlow = MutableStateFlow<IChatProvider?>(null)

    /**
     * Delegated to chatProviderFlow through the imported getValue and setValue, so each assignment
     * here is also an emission that chatItems reacts to.
     */
    private var _chatProvider: IChatProvider? by chatProviderFlow

    val socketListener = ChatSocketListener(this)

    /**
     * filterNotNull skips the initial null, and transformLatest cancels the transform of the
     * previous provider once a new one arrives, so items from an old ticket stop flowing.
     */
    val chatItems = chatProviderFlow.filterNotNull()
        .transformLatest(ChatItemsTransform(null, this, 3))
        .toStateFlow(viewModelScope)

    init {
        // Opening the chat clears the unread-message flag.
        settings.hasUnreadChatMessage = false
        savedStateHandle.setSavedStateProvider("chat_state_key", StateBundleProvider(this, 6))
        // Runs after the restore as well, so the field's action is Send even when a saved field
        // state carried a different one.
        mutableState.update { state ->
            val inputState = state.inputState
            state.copy(
                inputState = inputState.copy(fieldState = inputState.fieldState.copy(action = ChatAction.Send)),
            )
        }
        // After a restore this brings back the provider and socket subscription for the saved
        // ticket; on a fresh start it is InitChat(null).
        onAction(InitChat(ticketIdCached))
        viewModelScope.launch(block = ObserveChatEventsTask(this, null))
        viewModelScope.launch(block = ObserveTicketTask(this, null))
        viewModelScope.launch(block = ObserveMessagesTask(this, null))
        viewModelScope.launch(block = ObserveUploadsTask(this, null))
        ticketIdFlow.onEach(TicketIdCollector(this, null)).launchIn(viewModelScope)
    }

    /**
     * Shows the loading indicator, then turns it off and returns when the status call fails,
     * needToShowRate is false, or the expert or ticket id is null. A failed expert lookup shows no
     * dialog but still clears loading.
     */
    suspend fun showExpertReviewIfNeeded(checkReview: Boolean) {
        if (!checkReview) {
            return
        }
        val loading = loadingDelegate
        loading.setLoading(true)
        val result = chatProvider.getExpertReviewStatus()
        // A successful status result also starts ProviderLoadedTask.
        onProviderResult(result)
        val review = result.getOrNull()
        if (review == null || !review.needToShowRate) {
            loading.setLoading(false)
            return
        }
        val expertId = review.expertId
        if (expertId == null || review.ticketId == null) {
            loading.setLoading(false)
            return
        }
        val expertResult = expertRepository.fetchExpertInfo(expertId)
        expertResult.onSuccess { expert ->
            val photoUrl = expert.photo.ifEmpty { "https://assets.example/experts/default-avatar.png" }
            val dialog = ExpertReviewDialog()
            dialog.arguments = bundleOf(
                "expert_review_flow_info" to ExpertReviewFlowInfo(photoUrl, expert.name, review.expertId, review.ticketId, null),
            )
            navigator.showDialog(dialog)
        }
        loading.setLoading(false)
    }

    /**
     * Asserts non-null, so reading it before any InitChat has set a provider throws
     * NullPointerException.
     */
    val chatProvider: IChatProvider
        get() = _chatProvider!!

    /**
     * Builds three options; the camera entry's action is chosen from the permission at build time,
     * which is why toggling the section calls this again.
     */
    fun buildPickOptions(): ImmutableList<PickOption> {
        return persistentListOf(
            PickOption(
                icon = ImageData.ImageRes(R.drawable.ic_camera_violet),
                title = TextData.TextRes(R.string.snap_a_pic),
                action = if (permissionStatusProvider.isCameraPermissionGranted()) {
                    ChatViewModelAction(this, 3)
                } else {
                    ChatViewModelAction(this, 4)
                },
            ),
            PickOption(
                icon = ImageData.ImageRes(R.drawable.ic_draw_violet),
                title = TextData.TextRes(R.string.draw_a_task),
                action = ChatViewModelAction(this, 5),
            ),
            PickOption(
                icon = ImageData.ImageRes(R.drawable.ic_keyboard_violet),
                title = TextData.TextRes(R.string.math_keyboard),
                action = ChatViewModelAction(this, 6),
            ),
        )
    }

    /**
     * Launches AttachmentUpdateTask only when castOrNull gives a MessageAttachment; otherwise
     * nothing starts and null is returned.
     */
    fun updateAttachment(flag: Boolean): Job? {
        val attachment = ErrorLogger.castOrNull(MessageAttachment::class.java, mutableState.value.inputState.attachment)
        return if (attachment != null) {
            viewModelScope.launch(block = AttachmentUpdateTask(flag, this, attachment, null))
        } else {
            null
        }
    }

    fun hidePickSection() {
        mutableState.update { state ->
            state.copy(inputState = state.inputState.copy(pickOptions = null))
        }
    }

    fun onAction(action: ChatUiAction) {
        when (action) {
            is InitChat -> {
                val ticketId = action.ticketId
                // With a cached id of 42, InitChat(null) is ignored and ticket 42 stays, while
                // InitChat(7) replaces the provider with one for 7; with no cached id even
                // InitChat(null) builds a provider.
                if (ticketIdCached == null || ticketId != null) {
                    _chatProvider = chatProviderFactory.create(ticketId)
                    ticketIdFlow.tryEmit(ticketId)
                    if (ticketId != null) {
                        // Socket subscription and the listener are set up only for a real ticket
                        // id.
                        socketHandler.subscribe(ticketId)
                        socketHandler.addListener(ticketId, socketListener)
                    }
                    // The cache is written last, after the provider and the emission.
                    ticketIdCached = ticketId
                }
            }
            is MessageClicked -> {
                viewModelScope.launch(block = MessageClickTask(this, action.messageId, null))
            }
            is CancelReply -> {
                mutableState.update { state ->
                    state.copy(inputState = state.inputState.copy(replyInfo = null))
                }
            }
            is InputChanged -> {
                mutableState.update { state ->
                    val inputState = state.inputState
                    val input = action.input
                    state.copy(
                        inputState = inputState.copy(
                            fieldState = inputState.fieldState.copy(
                                fieldInput = input,
                                actionButtonEnabled = input.text.length > 0,
                            ),
                        ),
                    )
                }
            }
            is OpenGallery -> {
                val content = action.content
                val fallback = listOf(content)
                val contents = action.contents
                // Uses the given list, or a one-item list with the tapped content; indexOf returns
                // -1 when contents does not hold that content.
                val items = (contents ?: fallback).toPersistentList()
                val index = items.indexOf(content)
                mutableState.update { state ->
                    state.copy(
                        gallery = GalleryState(items, index, ChatViewModelAction(this, 2), ChatGalleryCallback(this, 0)),
                    )
                }
            }
            is ChatAction.Send -> {
                // The input state is read here and handed to the task, so what is sent is the
                // input as it was at the tap, not as it is when the task runs.
                val inputState = mutableState.value.inputState
                viewModelScope.launch(block = SendMessageTask(this, inputState, null))
            }
            is SendAttachment -> {
                val inputState = mutableState.value.inputState
                viewModelScope.launch(block = SendAttachmentTask(this, action, inputState, null))
            }
            is RetryMessage -> {
                viewModelScope.launch(block = RetryMessageTask(this, action, null))
            }
            is OpenExpertProfile -> {
                val expert = action.expert
                // Navigation happens only when the expert has an id; otherwise the action does
                // nothing.
                expert.expertId?.let {
                    navigator.navigate(ExpertProfileScreen(ExpertProfileSetup(it, expert.details, expert.statistics)))
                }
            }
            TogglePickSection -> {
                mutableState.update { state ->
                    val inputState = state.inputState
                    state.copy(
                        inputState = inputState.copy(
                            pickOptions = if (inputState.pickOptions == null) buildPickOptions() else null,
                        ),
                    )
                }
            }
            else -> Unit
        }
    }

    /** The screen's events: the chat to open, and the picture picked for the message. */
    fun feed(event: SecondaryMarker) {
        // A null uri clears the attachment; any other uri is stored as its string inside a
        // MessageAttachment.
        when (event) {
            is InitializeChatEvent -> onAction(InitChat(event.ticketId))
            is ChatScreenEvent.MessageInputAttachmentChanged -> mutableState.update { state ->
                state.copy(inputState = state.inputState.copy(attachment = event.uri?.let { MessageAttachment(it.toString()) }))
            }
        }
    }

    fun onProviderResult(result: Result<*>) {
        // Failures launch nothing here.
        if (result.isSuccess) {
            viewModelScope.launch(block = ProviderLoadedTask(this, null))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled once the view model is cleared, so the cleanup runs in a new
        // Main.immediate scope that the view model's cancellation does not stop.
        CoroutineScope(Dispatchers.Main.immediate).launch(block = ChatCleanupTask(this, null))
    }

    // The DI's view-model switch reads ChatFragmentVMNew.Companion before building it.
    companion object
}
