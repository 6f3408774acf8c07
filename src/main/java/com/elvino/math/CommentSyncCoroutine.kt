/*
 * Refreshes one ticket's comments and may open the subscription screen. It loads the comment list
 * twice in parallel, once with loadJokesOnly 1 and once with 0, and merges the two lists without
 * duplicates. For each pending entry tied to this ticket, it then routes on the type of the newest
 * comment. Last of all, it fetches the ticket itself.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.data.model.main.chat.Comment

// ! --- Comments Sync Coroutine ---
class CommentSyncCoroutine(
    private val owner: CommentsController,
    private val ticket: Int,
) {
    suspend operator fun invoke(state: CoroutineScope) {
        // With no current user, nothing is loaded and the ticket is not fetched.
        if (owner.currentUserId() == null) return

        // Explanations are requested only when some pending entry waits on this ticket.
        val shouldLoadAll = owner.pendingEntries.any { it.first == ticket }

        val remoteResults = listOf(
            state.async {
                owner.connectivity.loadComments(
                    ticketNumber = ticket,
                    lastCommentId = null,
                    loadJokesOnly = 1,
                    loadExplanations = shouldLoadAll
                )
            },
            state.async {
                owner.connectivity.loadComments(
                    ticketNumber = ticket,
                    lastCommentId = null,
                    loadJokesOnly = 0,
                    loadExplanations = shouldLoadAll,
                )
            },
        )

        // A load whose getOrNull() is null adds nothing, and the set drops comments that appear in
        // both lists.
        val combinedDistinct: List<Comment> =
            remoteResults
                .awaitAll()
                .mapNotNull { it.getOrNull() }
                .flatten()
                .toSet()
                .toList()

        if (combinedDistinct.isNotEmpty()) {
            val matchingEntries = owner.pendingEntries.filter { it.first == ticket }
            matchingEntries.forEach { pair ->
                val ctx = pair.second as ChatCommentsListener

                val latestComment = combinedDistinct.maxByOrNull { it.createdAt } ?: return@forEach
                val viewModel = ctx.viewModel
                // Both comment types lead to the subscription screen
                when (latestComment.type.ordinal) {
                    7 -> {
                        viewModel.authManager.navigate(SbsScreenEvent(SbsScreenLaunchSource.ChatBillingMessage))
                    }

                    18 -> {
                        val configRes = viewModel.nav.currentConfig()
                        viewModel.authManager.openSbsScreen(configRes, SbsScreenLaunchSource.ChatBillingMessage)
                    }

                    else -> {}
                }
            }
        }

        // This runs even when no comments came back or no entry matched.
        owner.connectivity.fetchTicketById(ticketNumber = ticket)
    }
}
