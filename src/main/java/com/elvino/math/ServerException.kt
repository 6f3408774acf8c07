package com.elvino.math

/** The server answered the call but with a non-success status; the message is the server's. */
class ServerException(message: String?) : Exception(message)
