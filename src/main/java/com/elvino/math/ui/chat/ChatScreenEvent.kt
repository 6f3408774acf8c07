package com.elvino.math.ui.chat

import android.net.Uri
import com.elvino.math.SecondaryMarker

/** The chat screen's own events, which it feeds to its view model (ChatFragmentVMNew.feed). */
sealed interface ChatScreenEvent : SecondaryMarker {
    /** The picture picked for the message being written; null when the pick gave none. */
    data class MessageInputAttachmentChanged(val uri: Uri?) : ChatScreenEvent
}
