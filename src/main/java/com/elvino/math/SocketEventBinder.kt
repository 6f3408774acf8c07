package com.elvino.math

import com.elvino.math.data.model.main.chat.SocketEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SocketEventBinder(
    private val owner: SocketEventEmitter
) {
    /**
     * The socket's events as a flow: every collection binds the listeners below and keeps them
     * until the collector goes away, when they are removed.
     */
    fun events(): Flow<SocketEvent> = callbackFlow { bind(this) }

    /**
     * Each event name is tied to a numeric code given to its listener. Connection events use 0 and
     * 9 to 17, and chat and billing events use 1 to 7.
     */
    suspend fun bind(producer: ProducerScope<SocketEvent>) {
        val socket = owner.socket
        socket.on("connect", SocketEventCallback(owner, producer, 0))
        socket.on("connect_error", SocketEventCallback(owner, producer, 9))
        socket.on("connect_timeout", SocketEventCallback(owner, producer, 10))
        socket.on("error", SocketEventCallback(owner, producer, 11))
        socket.on("reconnect_error", SocketEventCallback(owner, producer, 12))
        socket.on("reconnect_failed", SocketEventCallback(owner, producer, 13))
        socket.on("connecting", SocketEventCallback(owner, producer, 14))
        socket.on("reconnecting", SocketEventCallback(owner, producer, 15))
        socket.on("disconnect", SocketEventCallback(owner, producer, 16))
        socket.on("reconnect", SocketEventCallback(owner, producer, 17))
        socket.on("billing_balance", SocketEventCallback(owner, producer, 1))
        socket.on("estimate_queue", SocketEventCallback(owner, producer, 2))
        socket.on("chatEvent", SocketEventCallback(owner, producer, 3))
        socket.on("comment_event", SocketEventCallback(owner, producer, 4))
        socket.on("chat_message", SocketEventCallback(owner, producer, 5))
        socket.on("expert_typing", SocketEventCallback(owner, producer, 6))
        socket.on("solution_event", SocketEventCallback(owner, producer, 7))
        // All three ticket events share code 8, so the code alone does not tell them apart.
        val ticketListenerEvents = listOf<String>("ticket_solved", "ticket_opened_for_lock", "ticket_waiting_for_solve")
        for (event in ticketListenerEvents) {
            socket.on(event, SocketEventCallback(owner, producer, 8))
        }
        // Every subscription is registered before this point; the flow stays open until cancelled,
        // and then its listeners come off the socket, so the next collection starts with none.
        producer.awaitClose { socket.off() }
    }
}
