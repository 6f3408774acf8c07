/*
 * Sets or clears the reply preview in the chat bottom state for one comment id. Inside an update
 * of the view model's uiState it looks up the comment and builds a ReplyInfo from its id, file
 * image, type-based text and author label. If no comment is found, the preview becomes null.
 */
package com.elvino.math

import com.elvino.math.data.model.main.chat.CommentType
import com.elvino.math.ui.chat.ChatFragmentVMNew
import com.elvino.math.ui.chat.models.ReplyInfo
import com.elvino.math.utils.TextData
import kotlinx.coroutines.flow.update

class ReplyInfoUpdater(
    private val viewModel: ChatFragmentVMNew,
    private val commentId: Long
) {

    suspend operator fun invoke() {
        // update reruns this lambda if another writer changes uiState between the read and the
        // write, so the lookup can run more than once.
        viewModel.uiState.update { currentState ->
            val currentStateBottomState = currentState.bottomState
            // This requires the repository to be a ChatRepositoryImpl; any other type throws
            // ClassCastException here.
            val replyComment = (viewModel.chatRepository as ChatRepositoryImpl).getCommentById(commentId)
            // The author label is the author's name, or a fixed fallback name if the author or the
            // name is null. A null author or a null isExpert counts as the expert side.
            currentState.copy(
                bottomState = currentStateBottomState.copy(
                    replyInfo = if (replyComment != null) ReplyInfo(
                        replyComment.id,
                        replyComment.file?.url?.toImageData(),
                        when (replyComment.type) {
                            // These types use the body text, or null when the body is null. Types
                            // not listed also give null text.
                            CommentType.Text,
                            CommentType.EstimateWelcome,
                            CommentType.EstimateGoodbye -> {
                                replyComment.body?.toTextData()
                            }

                            CommentType.File -> {
                                TextData.TextRes(R.string.image_name_stub)
                            }

                            CommentType.AutoSolution -> {
                                TextData.TextRes(R.string.auto_solution_name_stub)
                            }

                            CommentType.Combined -> {
                                replyComment.body?.toTextData()
                                    ?: TextData.TextRes(R.string.combined_message_name_stub)
                            }

                            else -> null
                        },
                        // Messages from a non-expert author are the user's own
                        if (replyComment.author?.isExpert != false)
                            (replyComment.author?.name
                                ?: "MathMaster")
                                .toTextData() else
                            TextData.TextRes(R.string.me)
                    ) else null
                )
            )
        }
    }

}
