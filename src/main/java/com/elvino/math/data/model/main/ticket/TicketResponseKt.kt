/*
 * Converts a network ticket response into a database entity. The display status comes from the
 * server when it sends one; otherwise it is inferred from legacy flags, subscription and coin
 * settings, and existence queries on the ticket's stored comments. resolveTicketStatusOldLogic is
 * suspend because it may run up to two Room queries.
 */
@file:JvmName("TicketResponseKt")

package com.elvino.math.data.model.main.ticket

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.elvino.math.CommentDaoImpl
import com.elvino.math.CommentsDao
import com.elvino.math.CommentsExistsCallable
import com.elvino.math.TicketDisplayStatus
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.main.chat.TaskEstimationStatus
import com.elvino.math.data.model.main.chat.asEntity

/**
 * Priority defaults to NORMAL when null. A non-null ticketStatus must equal some
 * TicketDisplayStatus value, or first throws NoSuchElementException. The legacy resolver runs only
 * when ticketStatus is null.
 */
suspend fun TicketResponse.asEntity(
    commentsDao: CommentsDao,
    settings: UserPreferences,
): TicketEntity = TicketEntity(
    id = id,
    userId = userId,
    createdAt = createdAt,
    priority = priority ?: TicketPriority.NORMAL,
    status = status,
    ticketStatus = ticketStatus?.let { ticketStatus ->
        TicketDisplayStatus.entries.first { it.value == ticketStatus }
    } ?: resolveTicketStatusOldLogic(commentsDao = commentsDao, settings = settings),
    line = line,
    previewPhoto = previewPhoto,
    expertPhoto = expertPhoto,
    unreadMessages = unreadMessages,
    taskEstimation = estimateTime.asEntity(),
)

// Derives the display status from the legacy ticket flags when the server sends no explicit status.
suspend fun TicketResponse.resolveTicketStatusOldLogic(
    commentsDao: CommentsDao,
    settings: UserPreferences,
): TicketDisplayStatus {
    // The cast exposes the DAO's db for the raw query, so any other CommentsDao implementation
    // fails here with ClassCastException.
    val blurCommentDao = commentsDao as CommentDaoImpl
    // A comment counts as blurred if either its is_blur flag is 1 or its type is Blur; the single
    // placeholder takes the ticket id.
    val blurQuery = RoomSQLiteQuery.acquire(
        "SELECT EXISTS (SELECT 1 FROM Comments WHERE ticket_id = ? AND (is_blur = 1 OR type = 'Blur'))",
        1,
    )
    blurQuery.bindLong(1, id.toLong())
    // Runs outside a transaction on the DAO's database.
    val hasBlurredComments: Boolean = CoroutinesRoom.execute(
        blurCommentDao.db,
        false,
        CancellationSignal(),
        CommentsExistsCallable(blurCommentDao, blurQuery, 1),
    )
    // The first matching branch wins. For example, a ticket with a blurred comment and askQuestion
    // true resolves to NoSubscription or NotEnoughCoins, never WaitingExpertAnswer.
    return when {
        hasBlurredComments -> when {
            settings.hasSubscription().not() -> TicketDisplayStatus.NoSubscription
            else -> TicketDisplayStatus.NotEnoughCoins
        }
        askQuestion -> TicketDisplayStatus.WaitingExpertAnswer
        userTicketBalancePopup -> TicketDisplayStatus.ConfirmUnsolved
        needConfirmCloseTicket -> TicketDisplayStatus.ConfirmSolved
        needConfirmCloseUnsolvedTicket -> TicketDisplayStatus.ConfirmUnsolved
        // A fake-closed ticket marked unsolved skips this branch and falls through to the CLOSED
        // check.
        fakeClose && isUnsolved.not() -> TicketDisplayStatus.FakeClose
        status == TicketStatus.CLOSED -> when (isChargedSolution) {
            true -> TicketDisplayStatus.ClosedAndSolved
            false -> TicketDisplayStatus.ClosedNoSolution
        }
        else -> when (ticketTimeStatus) {
            TaskEstimationStatus.WAITING_FOR_LOCK -> TicketDisplayStatus.LookingForExpert
            TaskEstimationStatus.WAITING_FOR_SOLVE -> when (isChargedSolution) {
                true -> TicketDisplayStatus.SolutionIsReady
                false -> TicketDisplayStatus.Solving
            }
            TaskEstimationStatus.HIDE -> when {
                // For example, a subscriber with 0 coins gets NoCoins, while one with 5 coins
                // reaches the final else and gets CreatingTask.
                settings.hasSubscription() && settings.coinsBalance <= 0 -> TicketDisplayStatus.NoCoins
                settings.hasSubscription().not() -> {
                    val fileCommentDao = commentsDao as CommentDaoImpl
                    // Only files posted by the user count here, since expert-authored comments are
                    // excluded.
                    val fileQuery = RoomSQLiteQuery.acquire(
                        "SELECT EXISTS (SELECT 1 FROM Comments WHERE ticket_id = ? AND type = 'File' AND author_isExpert = 0)",
                        1,
                    )
                    fileQuery.bindLong(1, id.toLong())
                    val hasFileComments: Boolean = CoroutinesRoom.execute(
                        fileCommentDao.db,
                        false,
                        CancellationSignal(),
                        CommentsExistsCallable(fileCommentDao, fileQuery, 2),
                    )
                    // An unsubscribed user who has already uploaded a file sees CreatingTask
                    // rather than NoSubscription.
                    when {
                        hasFileComments -> TicketDisplayStatus.CreatingTask
                        else -> TicketDisplayStatus.NoSubscription
                    }
                }
                else -> TicketDisplayStatus.CreatingTask
            }
        }
    }
}
