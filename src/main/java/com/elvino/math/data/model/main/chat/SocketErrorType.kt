/*
 * Names the kinds of socket failure that a Failed event carries.
 */
package com.elvino.math.data.model.main.chat

enum class SocketErrorType {
    TIMEOUT,
    CONNECTION_ERROR,
    RECONNECT_ERROR,
    RECONNECT_FAILED,
    SOCKET_ERROR
}
