package com.elvino.math

class SocketEventBinder(
    private val owner: SocketEventEmitter
) {
    /**
     * Each event name is tied to a numeric code given to its listener. Connection events use 0 and
     * 9 to 17, and chat and billing events use 1 to 7.
     */
    suspend fun bind(producer: Emission) {
        val socket = owner.socket
        socket.subscribe("connect", SocketEventListener(owner, producer, 0))
        socket.subscribe("connect_error", SocketEventListener(owner, producer, 9))
        socket.subscribe("connect_timeout", SocketEventListener(owner, producer, 10))
        socket.subscribe("error", SocketEventListener(owner, producer, 11))
        socket.subscribe("reconnect_error", SocketEventListener(owner, producer, 12))
        socket.subscribe("reconnect_failed", SocketEventListener(owner, producer, 13))
        socket.subscribe("connecting", SocketEventListener(owner, producer, 14))
        socket.subscribe("reconnecting", SocketEventListener(owner, producer, 15))
        socket.subscribe("disconnect", SocketEventListener(owner, producer, 16))
        socket.subscribe("reconnect", SocketEventListener(owner, producer, 17))
        socket.subscribe("billing_balance", SocketEventListener(owner, producer, 1))
        socket.subscribe("estimate_queue", SocketEventListener(owner, producer, 2))
        socket.subscribe("chatEvent", SocketEventListener(owner, producer, 3))
        socket.subscribe("comment_event", SocketEventListener(owner, producer, 4))
        socket.subscribe("chat_message", SocketEventListener(owner, producer, 5))
        socket.subscribe("expert_typing", SocketEventListener(owner, producer, 6))
        socket.subscribe("solution_event", SocketEventListener(owner, producer, 7))
        // All three ticket events share code 8, so the code alone does not tell them apart.
        val ticketListenerEvents = listOf<String>("ticket_solved", "ticket_opened_for_lock", "ticket_waiting_for_solve")
        for (event in ticketListenerEvents) {
            socket.subscribe(event, SocketEventListener(owner, producer, 8))
        }
        val closeAction = ConfigValueProvider.VALUE_TWENTY_FIVE
        // Every subscription is registered before this point.
        awaitClosed(producer, closeAction)
    }
}
