package com.elvino.math

/**
 * The expert chat's live connection (CommentsSyncManager): the app connects once at start-up, a
 * chat subscribes to its ticket and listens for the comments that the socket's events bring in
 * until it closes.
 */
interface SocketHandler {
    fun connect()

    fun subscribe(ticketId: Int)

    fun addListener(ticketId: Int, listener: CommentsSyncListener)

    fun removeListener(listener: CommentsSyncListener)
}

/** Told the ids of the comments that arrived for the ticket it listens to. */
fun interface CommentsSyncListener {
    fun onCommentsSynced(commentIds: List<Long>)
}
