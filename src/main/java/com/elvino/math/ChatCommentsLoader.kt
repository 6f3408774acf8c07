package com.elvino.math

import com.elvino.math.data.model.main.chat.ChatResponse
import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.CommentResponse
import com.elvino.math.data.model.main.chat.LoadMessagesRequest
import com.elvino.math.data.model.main.chat.asComment

class ChatCommentsLoader(
    private val settingsRepository: UserPreferences,
    private val commentsDao: CommentDao,
    private val chatApi: ChatApi,
    private val commentSyncer: CommentSyncer,
    private val page: Int
) : AwaitUtils() {

    override suspend fun loadMoreComments(type: LoadType, currentCommentSource: PageState<Comment>): Any {
        return try {
            val cursor = when (type) {
                LoadType.REFRESH -> null
                // Nothing is loaded before the first page, so PREPEND reports the end at once.
                LoadType.PREPEND -> return BooleanEvent(true)
                // With no current item the cursor stays null and the first page is reloaded, as on
                // REFRESH.
                LoadType.APPEND -> currentCommentSource.currentItem()?.id
            }

            val response: ChatResponse? =
                when {
                    // Without a user uuid no request is made, and the empty result reports the
                    // end.
                    settingsRepository.userUuid == null -> null
                    cursor == null -> {
                        val result = chatApi.loadMessages(
                            LoadMessagesRequest(
                                page = page,
                                limit = 20
                            )
                        )
                        // The syncer's page is reset only after a first-page load returns without
                        // throwing.
                        commentSyncer.resetPage(page)
                        result
                    }
                    else ->
                        chatApi.loadMessages(
                            LoadMessagesRequest(
                                page = page,
                                limit = 20,
                                cursor = cursor
                            )
                        )
                }?.body

            val remoteComments: List<CommentResponse?> = response?.data?.comments ?: emptyList()

            // Null entries and entries that convert to null are dropped.
            val list = remoteComments.mapNotNull { it?.asComment()?.bumpTimestamp() }
            if(list.isNotEmpty()) commentsDao.insertComments(list)

            // True means no more pages. A null response or missing showMore also counts as the
            // end.
            BooleanEvent(response?.data?.showMore != true)
        } catch (e: Exception) {
            ErrorLogger.e(e)
            ErrorResult(e)
        }
    }
}
