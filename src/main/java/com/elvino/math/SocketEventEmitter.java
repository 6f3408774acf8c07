package com.elvino.math;

import com.elvino.math.data.model.main.chat.SocketEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;

public final class SocketEventEmitter {
    public final io.socket.client.Socket socket;
    public final Flow<SocketEvent> socketScope;

    public SocketEventEmitter(io.socket.client.Socket socket) {
        Intrinsics.checkNotNullParameter(socket, "socket");
        this.socket = socket;
        // The flow is built once, at construction; the listeners are bound each time it is collected.
        socketScope = new SocketEventBinder(this).events();
    }

    /**
     * Static, so it never uses an instance's socket or socketScope. Sends the event into the
     * collecting flow, waiting on the socket's thread while the flow's buffer is full.
     */
    public static Object emit(final ProducerScope<? super SocketEvent> eventType, final SocketEvent data) {
        return ChannelsKt.trySendBlocking(eventType, data);
    }
}
