package com.elvino.math

/** Keeps a ticket's chat comments in step with the server; ChatCommentsLoader tells it when the ticket's first page was loaded again. */
interface CommentSyncer {
    /** Starts the ticket's comment paging again from its first page. */
    fun resetPage(ticketId: Int)
}
