/*
 * Builds a local file comment in the Sending state for a picked image, optionally as a reply to
 * another comment. Its id is random but excluded from every id the DAO already stores, and its
 * time is in whole seconds. The reply fields are copied from the replied comment when one is
 * given.
 */
package com.elvino.math

import com.elvino.math.data.model.main.chat.Author
import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.CommentType
import com.elvino.math.data.model.main.chat.File
import com.elvino.math.data.model.main.chat.ReplyComment
import com.elvino.math.data.model.main.chat.SendStatus

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope

class PickedImageCommentCoroutine(
    private val dao: CommentsDao,
    private val comment: Comment?,
    private val url: String
) : suspend (CoroutineScope) -> Comment {
    override suspend fun invoke(scope: CoroutineScope): Comment {
        val id = dao.getAllCommentIds()
        // Excluding every stored id keeps the new local comment from colliding with an existing
        // row.
        val id1 = CommonUtils2.randomLongExcluding(id)
        // Milliseconds are truncated to whole seconds, for example 12999 ms becomes 12.
        val timeSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        return Comment(
            id = id1,
            type = CommentType.File,
            sendStatus = SendStatus.Sending,
            author = Author(isExpert = false),
            createdAt = timeSeconds,
            replyTo = comment?.id,
            replyComment = comment?.let {
                ReplyComment(
                    body = it.body,
                    authorName = it.author?.name,
                    isExpert = it.author?.isExpert ?: false,
                    fileName = it.file?.fileName,
                    fileUrl = it.file?.url,
                    type = it.type
                )
            },
            file = File(
                fileName = "picked_image",
                url = url,
                isPicked = true
            ),
            isLocalImage = true
        )
    }
}
