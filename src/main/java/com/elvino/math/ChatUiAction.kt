package com.elvino.math

import com.elvino.math.ui.chat.models.Content
import com.elvino.math.ui.compose_common.FieldState

/**
 * What the expert chat screen asks its view model (ChatFragmentVMNew.onAction) to do. The field's
 * Send button (ChatAction.Send, a FieldAction2) is one of them too.
 */
interface ChatUiAction

/** Opens the chat on a ticket; null opens it before any ticket exists. */
data class InitChat(val ticketId: Int?) : ChatUiAction

/** A message was tapped: it becomes the message the next one replies to. */
data class MessageClicked(val messageId: Long) : ChatUiAction

/** Drops the reply header. */
object CancelReply : ChatUiAction

/** The text field changed. */
data class InputChanged(val input: FieldState.FieldInput) : ChatUiAction

/** Opens the full-screen gallery on [content], paging through [contents] when given. */
data class OpenGallery(val content: Content, val contents: List<Content>? = null) : ChatUiAction

/** Sends the picked image ([uri]: a content/file address or a local path) to the expert. */
data class SendAttachment(val uri: String) : ChatUiAction

/** Sends again a message whose sending failed. */
data class RetryMessage(val messageId: Long) : ChatUiAction

/** Opens the profile of the expert who wrote a message. */
data class OpenExpertProfile(val expert: ExpertAuthorInfo) : ChatUiAction

/** Shows or hides the "+" pick section (camera, draw, math keyboard). */
object TogglePickSection : ChatUiAction

/** The expert shown as a message's author: id, name line and photo. */
data class ExpertAuthorInfo(val expertId: Int?, val details: TextData, val statistics: ImageData)
