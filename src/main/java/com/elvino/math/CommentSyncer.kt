package com.elvino.math

/** The chat comments' sync, which ChatCommentsLoader tells when a ticket's first page was loaded again. */
interface CommentSyncer {
    /** Called after the first page of [ticketId]'s comments was loaded again (a refresh). */
    fun resetPage(ticketId: Int)
}
