package com.elvino.math

import com.elvino.math.ui.chat.models.ReplyInfo
import com.elvino.math.ui.compose_common.FieldState
import kotlinx.collections.immutable.ImmutableList

/** The expert chat screen's state (ChatFragmentVMNew.state). */
data class ChatScreenState(
    val ticketId: Int? = null,
    val isExpertTyping: Boolean = false,
    val inputState: InputState = InputState(),
    val gallery: GalleryState? = null,
)

/**
 * The input area: the text field, the message being replied to, the "+" pick options (null while
 * the section is hidden) and the picked attachment waiting to be sent.
 */
data class InputState(
    val fieldState: FieldState = FieldState(),
    val replyInfo: ReplyInfo? = null,
    val pickOptions: ImmutableList<PickOption>? = null,
    val attachment: Any? = null,
)

/** One entry of the pick section. */
data class PickOption(val icon: ImageData, val title: TextData, val action: () -> Unit)

/** A picked image ([uri]) shown in the input area until it is sent or dropped. */
data class MessageAttachment(val uri: String)
