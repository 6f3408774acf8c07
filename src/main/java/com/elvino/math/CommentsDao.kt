package com.elvino.math

import com.elvino.math.data.model.main.chat.Comment

/**
 * Database.commentsDao() (and ticketSyncDao()): the Comments table. CommentDaoImpl implements it.
 */
interface CommentsDao {
    suspend fun insertComment(comment: Comment)

    suspend fun deleteCommentById(id: Long)

    /** Rows come back newest first by created_at. */
    suspend fun getCommentsByIds(ids: List<Long>): List<Comment>

    suspend fun getAllCommentIds(): List<Long>

    suspend fun getCommentsForTicket(ticketId: Int): List<Comment>

    /** Inserts, replacing rows with the same id. */
    suspend fun upsertComments(comments: List<Comment>)

    /** Drops the ticket's comments that came from the server, keeping the unsent local ones. */
    suspend fun softDelete(ticketId: Int)

    /** Deletes every stored comment (on log-out and account deletion). */
    suspend fun clearComments()
}
