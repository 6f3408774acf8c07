/*
 * Builds the local text comment a user is about to send, marked as Sending and sent by the user.
 * When a comment is being answered, it also holds a snapshot of that comment's author, body and
 * file.
 */
package com.elvino.math

import com.elvino.math.data.model.main.chat.Author
import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.CommentType
import com.elvino.math.data.model.main.chat.ReplyComment
import com.elvino.math.data.model.main.chat.SendStatus
import java.util.concurrent.TimeUnit

private class ReplyCommentBuilder(
    private val database: CommentsDao,
    private val replyTo: Comment?,
    private val body: String,
) {
    suspend fun build(): Comment {
        // All stored comment ids are passed in so that the temporary id is chosen against them.
        val id = randomLongExcluding(database.getAllCommentIds())
        return Comment(
            id = id,
            replyTo = replyTo?.id,
            replyComment = replyTo?.let {
                // Copies the quoted fields, so the preview does not depend on loading the original
                // later. A missing author counts as not expert.
                ReplyComment(
                    authorName = it.author?.name,
                    isExpert = it.author?.isExpert ?: false,
                    body = it.body,
                    imageUrl = it.file?.url,
                    fileName = it.file?.fileName,
                    fileType = it.type
                )
            },
            body = body,
            createdAt = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
            type = CommentType.Text,
            author = Author(
                isExpert = false
            ),
            isSendByUser = true,
            status = SendStatus.Sending
        )
    }
}
