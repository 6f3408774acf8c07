package com.elvino.math

import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.CommentRequest
import com.elvino.math.data.model.main.chat.CommentType
import com.elvino.math.data.model.main.chat.File
import com.elvino.math.data.model.main.chat.SendStatus
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.random.Random

/**
 * The chat of one ticket (see [IChatProvider]). Comments live in the Comments table: the history
 * and the socket's new messages are written there by [ChatRepository2], and a sent message shows
 * at once as a temporary "sending" row that the server's copy replaces (or that is marked failed,
 * to be retried).
 */
class TicketChatProvider(
    override val ticketId: Int?,
    private val chatRepository: ChatRepository2,
    private val commentsDao: CommentsDao,
    private val tickets: TicketRepositoryImpl,
    private val settings: UserPreferences,
) : IChatProvider {

    private val _comments = MutableStateFlow<List<Comment>>(emptyList())
    override val comments: StateFlow<List<Comment>> = _comments.asStateFlow()

    private val activeSends = MutableStateFlow(0)
    private val _uploading = MutableStateFlow(false)
    override val uploading: StateFlow<Boolean> = _uploading.asStateFlow()

    /** The request behind each temporary row, kept so a failed one can be sent again. */
    private val pendingRequests = ConcurrentHashMap<Long, CommentRequest>()

    override suspend fun reload() {
        val id = ticketId
        // The DAO gives the newest first; the chat reads oldest first.
        val stored = if (id != null) commentsDao.getCommentsForTicket(id) else emptyList()
        _comments.value = stored.sortedBy { it.createdAt }
    }

    override suspend fun loadHistory(): Result<List<Comment>> {
        settings.userUuid ?: return Result.failure(IllegalStateException("No uuid present"))
        val id = ticketId ?: return Result.success(emptyList())
        val result = chatRepository.refreshComments(id, false, true)
        reload()
        return result
    }

    override suspend fun refreshTicket(): Result<Unit> {
        val id = ticketId ?: return Result.success(Unit)
        return tickets.fetchTicketById(id)
    }

    override suspend fun getCommentById(id: Long): Comment? = chatRepository.getCommentById(id)

    override suspend fun sendText(text: String, replyId: Long?): Result<List<Comment>> {
        val createdAt = System.currentTimeMillis() / 1000
        val request = CommentRequest(text = text, replyId = replyId, createdAt = createdAt)
        val local = Comment(
            id = temporaryId(),
            ticketId = ticketId ?: 0,
            body = text,
            createdAt = createdAt,
            type = CommentType.Text,
            replyId = replyId,
            isOutgoing = true,
            sendStatus = SendStatus.Sending,
        )
        return send(local, request)
    }

    override suspend fun sendFile(dataUri: String, fileName: String, text: String?, replyId: Long?): Result<List<Comment>> {
        val createdAt = System.currentTimeMillis() / 1000
        val request = CommentRequest(file = dataUri, text = text, replyId = replyId, createdAt = createdAt, fileName = fileName)
        val local = Comment(
            id = temporaryId(),
            ticketId = ticketId ?: 0,
            body = text,
            createdAt = createdAt,
            type = CommentType.File,
            replyId = replyId,
            file = File(fileName = fileName, url = dataUri, isImage = true),
            isOutgoing = true,
            sendStatus = SendStatus.Sending,
        )
        return send(local, request)
    }

    override suspend fun retry(messageId: Long): Result<List<Comment>> {
        val stored = chatRepository.getCommentById(messageId)
            ?: return Result.failure(IllegalStateException("No message $messageId"))
        val request = pendingRequests[messageId]
            ?: CommentRequest(text = stored.body, replyId = stored.replyId, createdAt = stored.createdAt)
        return send(stored.copy(sendStatus = SendStatus.Sending), request)
    }

    override suspend fun getExpertReviewStatus(): Result<CloseTicketModel> {
        settings.userUuid ?: return Result.failure(IllegalStateException("No uuid present"))
        val id = ticketId ?: return Result.failure(IllegalStateException("No ticket"))
        return chatRepository.closeTicket(id)
    }

    /**
     * Shows [local] at once, posts [request] (one retry after 100 ms) and swaps the temporary row
     * for the server's copies; on failure the row stays, marked failed.
     */
    private suspend fun send(local: Comment, request: CommentRequest): Result<List<Comment>> {
        if (settings.userUuid == null) return Result.failure(IllegalStateException("No uuid present"))
        pendingRequests[local.id] = request
        commentsDao.insertComment(local)
        reload()
        activeSends.update { it + 1 }
        _uploading.value = true
        try {
            var result = chatRepository.sendComments(listOf(request), ticketId)
            if (result.isFailure) {
                delay(100L)
                result = chatRepository.sendComments(listOf(request), ticketId)
            }
            result.onSuccess { saved ->
                commentsDao.deleteCommentById(local.id)
                commentsDao.upsertComments(saved)
                pendingRequests.remove(local.id)
            }.onFailure {
                commentsDao.insertComment(local.copy(sendStatus = SendStatus.Failed))
            }
            return result
        } finally {
            activeSends.update { it - 1 }
            _uploading.value = activeSends.value > 0
            reload()
        }
    }

    /** Negative, so a temporary row never takes a server id. */
    private fun temporaryId(): Long = -(Random.nextLong(1, Long.MAX_VALUE))
}
