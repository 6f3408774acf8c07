package com.elvino.math;

import com.elvino.math.data.model.main.chat.SocketEvent;

public final class SocketEventEmitter {
    public final io.socket.client.Socket socket;
    public final CollectableFlow socketScope;

    public SocketEventEmitter(io.socket.client.Socket socket) {
        ls8.F(socket, "socket");
        this.socket = socket;
        // The scope is built once, at construction.
        socketScope = CoroutineUtils.z(new SocketEventBinder(this, null));
    }

    /**
     * Static, so it never uses an instance's socket or socketScope.
     */
    public static ErrorHandlerBase emit(final Emission eventType, final SocketEvent data) {
        return o90.N(SocketEventScope.a, null, 0, new SocketEmitLambda(eventType, data, null), 3);
    }
}
