package com.elvino.math

/** The socket handler as the dependency graph hands it out (DI id 48, CommentsSyncManager). */
interface StateHolder3 : SocketHandler
