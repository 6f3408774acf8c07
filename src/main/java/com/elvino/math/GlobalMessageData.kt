package com.elvino.math

import android.net.Uri
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide messages from one screen to whoever waits for them: a sender posts with [sendMessage],
 * the receivers collect [messages] and take the kinds they handle. A message sent while nobody
 * collects is dropped.
 */
object GlobalMessageData {
    private val _messages = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val messages: SharedFlow<Any> = _messages.asSharedFlow()

    fun sendMessage(message: Any) {
        _messages.tryEmit(message)
    }
}

/** A picture picked for the new task being written (CreateNewTaskDialog); its view model takes it into the task. */
data class TicketOpenRequest(val uri: Uri)
