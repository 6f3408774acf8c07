/*
 * Lists socket connection states and server pushes as one sealed type, so an exhaustive when must
 * cover each case; some cases carry a ticket id or payload.
 */
package com.elvino.math.data.model.main.chat

import com.elvino.math.ErrorLogger

sealed interface SocketEvent {

    data object Connected : SocketEvent
    data object Disconnected : SocketEvent
    data object Waiting : SocketEvent
    data object Reconnected : SocketEvent
    data class Failed(
        val errorType: SocketErrorType,
        val message: String? = null,
    ) : SocketEvent {
        /**
         * Adds the error type and message, printing a null message as empty text.
         */
        override fun log() {
            ErrorLogger.e("SocketState: Failed! ${errorType.name} - ${message.orEmpty()}")
        }
    }

    data class NewMessageEvent(val ticketId: Int) : SocketEvent
    data class ExpertTyping(val ticketId: Int) : SocketEvent
    data class CommentEvent(val events: List<CommentEventResponse>) : SocketEvent
    data class SolutionEvent(val ticketId: Int) : SocketEvent
    data object EstimateQueuePopUp : SocketEvent
    data object Balance : SocketEvent
    data class TaskEstimationEvent(val response: TaskEstimationResponse) : SocketEvent

    /**
     * Logs the class's simple name, e.g. "SocketState: Connected!" for Connected.
     */
    fun log() {
        ErrorLogger.e("SocketState: ${this::class.java.simpleName}!")
    }
}
