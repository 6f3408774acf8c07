/*
 * Fills the local comment store for one ticket, as a Paging RemoteMediator. Each load picks a
 * cursor from the load type and requests up to 20 comments from the chat API. It stores the
 * converted comments through the DAO. It reports the end of paging from the response's showMore
 * flag.
 */
package com.elvino.math

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.elvino.math.CommonUtils2.bumpTimestamp
import com.elvino.math.data.model.main.chat.ChatData
import com.elvino.math.data.model.main.chat.ChatResponse
import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.CommentResponse
import com.elvino.math.data.model.main.chat.LoadMessagesRequest
import com.elvino.math.data.model.main.chat.asComment

@OptIn(ExperimentalPagingApi::class)
class ChatCommentsLoader(
    private val settingsRepository: UserPreferences,
    private val commentsDao: CommentDao,
    private val chatApi: ChatApi,
    private val commentSyncer: CommentSyncer,
    private val page: Int
) : RemoteMediator<Int, Comment>() {

    override suspend fun load(type: LoadType, currentCommentSource: PagingState<Int, Comment>): MediatorResult {
        return try {
            // The cursor is the id of the last loaded comment. With no items loaded, APPEND also
            // gets null and takes the first-page path below.
            val cursor = when (type) {
                LoadType.REFRESH -> null
                // Older pages are never requested, so prepend ends at once.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> currentCommentSource.lastItemOrNull()?.id
            }

            val response: ChatResponse<ChatData>? =
                when {
                    // With no user uuid no request is made, and the result becomes Success(true).
                    settingsRepository.userUuid == null -> null
                    cursor == null -> {
                        val result = chatApi.loadMessages(
                            LoadMessagesRequest(
                                ticketId = page,
                                limit = 20
                            )
                        )
                        // Runs only after the first-page request returns.
                        commentSyncer.resetPage(page)
                        result
                    }
                    else ->
                        chatApi.loadMessages(
                            LoadMessagesRequest(
                                ticketId = page,
                                limit = 20,
                                from = cursor
                            )
                        )
                }?.body

            val remoteComments: List<CommentResponse?> = response?.data?.comments ?: emptyList()

            // Null entries, and any that asComment maps to null, are dropped.
            val list = remoteComments.mapNotNull { it?.asComment()?.bumpTimestamp() }
            if(list.isNotEmpty()) commentsDao.insertComments(list)

            // A missing showMore flag counts as the end of pagination.
            MediatorResult.Success(response?.data?.showMore != true)
        } catch (e: Exception) {
            ErrorLogger.e(e)
            MediatorResult.Error(e)
        }
    }
}
