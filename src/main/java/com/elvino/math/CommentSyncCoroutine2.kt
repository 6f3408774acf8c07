package com.elvino.math

import kotlinx.coroutines.delay
import java.io.IOException

/**
 * Loads the comments of the given ticket, retrying once after an I/O error, hands their ids
 * to the pending entries of that ticket and then fetches the ticket.
 */
private suspend fun CommentsController.syncCommentsOnline(ticketId: Int) {
    // Without a current user nothing is loaded, not even the ticket.
    if (currentUserId() == null) return
    val hasPendingEntries = pendingEntries.any { it.first == ticketId }

    // On an I/O error the request is logged and repeated once after a delay.
    val unsyncedCommentsResult = run retry@{
        var currentDelay = 100L
        // One guarded attempt; the retry below is unguarded, so its IOException propagates and
        // skips the ticket fetch.
        repeat(1) {
            try {
                return@retry (chatRepository as ChatRepositoryImpl)
                    .getUnsyncedComments(ticketId, hasPendingEntries, true)
            } catch (e: IOException) {
                LogHelper.e(e)
            }
            delay(currentDelay)
            currentDelay = (currentDelay * 2.0).toLong().coerceAtMost(1000L)
        }
        (chatRepository as ChatRepositoryImpl)
            .getUnsyncedComments(ticketId, hasPendingEntries, true)
    }

    // A failed result is ignored, and an empty list notifies no listener.
    unsyncedCommentsResult.onSuccess { unsyncedComments ->
        if (unsyncedComments.isNotEmpty()) {
            // Only the pending entries of the ticket specified in the params
            pendingEntries.filter { it.first == ticketId }.forEach { (_, listener) ->
                listener.onCommentsSynced(unsyncedComments.map { it.id })
            }
        }
    }

    (connectivity as TicketRepositoryImpl).fetchTicketById(ticketId)
}
