/*
 * Converts one chat Comment into a ChatItem for the chat list. The comment type picks one of two
 * paths. Message types become a MessageItem with author info, content, optional blur handling and
 * a reply preview. Balance and expert notices become a TextBody with a title and an optional
 * button whose action goes back to the view model. An unhandled type or a missing required field
 * makes the nested builders return null, and the result is then a placeholder item with EmptyBody.
 */
package com.elvino.math

import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.CommentType
import com.elvino.math.data.model.main.chat.ReadStatus
import com.elvino.math.ui.chat.ChatFragmentVMNew
import com.elvino.math.ui.chat.models.Content
import com.elvino.math.ui.chat.models.ReplyInfo
import com.elvino.math.utils.ImageData
import com.elvino.math.utils.TextData

/**
 * Always returns a ChatItem and never null, since unsupported or incomplete comments map to the
 * placeholder at the end.
 */
fun mapCommentToItem(
    comment: Comment,
    viewModel: ChatFragmentVMNew,
): ChatItem {
    fun createContent(): ItemBody? {
        // Every `return null` below, including the ones inside the inline map and let lambdas,
        // exits this function, so any missing piece discards the whole body instead of producing a
        // partial item.
        fun createMessageBody(): ItemBody? {
            val itemBody =
                when (comment.type) {
                    // These nine message types share one path, and the inner when on comment.type
                    // then picks the content for each.
                    CommentType.Image, CommentType.SolutionStarted, CommentType.Text, CommentType.Liked, CommentType.DisLiked, CommentType.SolutionStopped, CommentType.Blur, CommentType.AutoSolution, CommentType.Combined -> {
                        val expertChat = comment.isExpert
                        // Expert comments show the author's name and avatar, with fixed defaults
                        // when the author or its fields are null; user comments only carry whether
                        // the comment has been read.
                        val author = if (expertChat) {
                            ExpertAuthorInfo(
                                id = comment.authorId,
                                name = (comment.author?.name ?: "MathMaster").asTextData,
                                avatarUrl = (comment.author?.img ?: "https://avatars.example/experts/default.png").asImageUrl,
                            )
                        } else {
                            PlainAuthorInfo(userRead = comment.readStatus == ReadStatus.Read)
                        }
                        // Each branch may yield null (missing file URL, body or solution), and the
                        // trailing elvis then drops the comment to the placeholder.
                        val body = when (comment.type) {
                            // AutoSolution needs the plain steps, which pass through u18.M; if
                            // autoSolutionString() is null the comment is dropped, while the
                            // stepsLatex list from autoSolutionString(true) falls back to empty.
                            CommentType.AutoSolution -> comment.autoSolutionString()?.let { steps ->
                                Content.AutoSolution(
                                    steps = u18.M(steps),
                                    stepsLatex = comment.autoSolutionString(true) ?: emptyList(),
                                )
                            }

                            // Blurred comments ignore their real content and show a local blur
                            // drawable with the stub file name.
                            CommentType.Blur -> Content.Image(image = ImageData.ImageRes(R.drawable.blur), fileName = TextData.TextRes(res = R.string.image_name_stub))

                            CommentType.Combined -> {
                                // With no files and no solution data, the combined comment falls
                                // back to plain text, using an empty string when the body is null.
                                if (comment.files.isNotEmpty() || comment.autoSolutionData != null) {
                                    // A single file without a URL aborts the whole comment, so a
                                    // combined message is never shown with some images missing; a
                                    // missing file name only falls back to the stub.
                                    val images = comment.files.map { file ->
                                        (file.fileName?.asTextData ?: TextData.TextRes(res = R.string.image_name_stub)).let { content ->
                                            file.url?.let {
                                                Content.Image(
                                                    image = it.asImageUrl,
                                                    fileName = content,
                                                )
                                            } ?: return null
                                        }
                                    }
                                    // Unlike the AutoSolution branch, steps are passed through
                                    // unchanged, and when autoSolutionString() is null the
                                    // combined item simply has no solution part.
                                    val solution = comment.autoSolutionString()?.let { autoSolution ->
                                        Content.AutoSolution(
                                            steps = autoSolution,
                                            stepsLatex = comment.autoSolutionString(true) ?: emptyList(),
                                        )
                                    }
                                    Content.Combined(
                                        images = images,
                                        text = comment.body?.asTextData,
                                        autoSolution = solution,
                                    )
                                } else {
                                    Content.Text(
                                        text = comment.body.orEmpty().asTextData,
                                        translation = comment.translatedBody?.asTextData,
                                        lang = comment.lang?.asTextData,
                                    )
                                }
                            }

                            // Image comments require a file URL, and a null file or URL turns the
                            // comment into the placeholder; the file name falls back to the stub.
                            CommentType.Image -> Content.Image(
                                fileName = comment.file?.fileName?.asTextData ?: TextData.TextRes(res = R.string.image_name_stub),
                                image = comment.file?.url?.let { it.asImageUrl } ?: return null,
                            )

                            // These five types render the body with optional translation and
                            // language, and a null body drops the comment.
                            CommentType.SolutionStarted, CommentType.Text, CommentType.Liked, CommentType.DisLiked, CommentType.SolutionStopped -> Content.Text(
                                text = comment.body?.asTextData ?: return null,
                                translation = comment.translatedBody?.asTextData,
                                lang = comment.lang?.asTextData,
                            )

                            else -> return null
                        } ?: return null
                        MessageItem(
                            author,
                            MessageBody(
                                blurInfo = if (comment.isBlur) {
                                    // Blur settings attach only when isBlur is set: a Blur-type
                                    // comment gets handler action 12 and any other blurred type
                                    // gets action 13, both with a BlurHandler on the same view
                                    // model.
                                    when (comment.type) {
                                        CommentType.Blur -> BlurInfo(
                                            action = ChatActionHandler(viewModel, 12),
                                            nativeAdLoader = BlurHandler(viewModel),
                                        )
                                        else -> BlurInfo(
                                            action = ChatActionHandler(viewModel, 13),
                                            nativeAdLoader = BlurHandler(viewModel),
                                        )
                                    }
                                } else {
                                    null
                                },
                                message = body,
                                replyInfo = comment.replyComment?.let { replyComment ->
                                    comment.replyId?.toLong()?.let { replyId ->
                                        ReplyInfo(
                                            id = replyId,
                                            avatarUrl = replyComment.fileUrl?.asImageUrl,
                                            fileName = when (replyComment.type) {
                                                // A reply preview needs both the replied comment and
                                                // a replyId convertible to Long, otherwise replyInfo
                                                // is null. Its label depends on the replied
                                                // comment's type; for example, a Combined reply with
                                                // a null body shows the combined-message stub, and
                                                // unlisted types get no label.
                                                CommentType.Image -> TextData.TextRes(res = R.string.image_name_stub)
                                                CommentType.Text, CommentType.Liked, CommentType.DisLiked ->
                                                    replyComment.body?.asTextData
                                                CommentType.AutoSolution -> TextData.TextRes(res = R.string.auto_solution_name_stub)
                                                CommentType.Combined ->
                                                    replyComment.body?.asTextData ?: TextData.TextRes(res = R.string.combined_message_name_stub)
                                                else -> null
                                            },
                                            senderName = when (replyComment.isExpert) {
                                                // Expert replies show the author name or the fixed
                                                // default, and any other reply is labelled with the
                                                // "me" string.
                                                true -> (replyComment.authorName ?: "MathMaster").asTextData
                                                false -> TextData.TextRes(res = R.string.me)
                                            },
                                        )
                                    }
                                },
                                isSolution = comment.isSolution,
                            ),
                        )
                    }

                    // Notice types become a TextBody rather than a message; each one except
                    // Ballance gets a button and a ChatActionHandler with its own action number.
                    CommentType.Ballance, CommentType.BalanceExpired, CommentType.AppRenewed, CommentType.ExpertConvert, CommentType.NextExpert -> {
                        val content = when (comment.type) {
                            // Ballance has no button or action, and its title comes from
                            // body.orDefault(), so no string resource fallback is used here.
                            CommentType.Ballance -> TextBlock(
                                title = comment.body.orDefault().asTextData,
                                button = null,
                                action = null,
                            )

                            // BalanceExpired, AppRenewed and NextExpert use the server body as the
                            // title when present and fall back to a string resource, whereas
                            // ExpertConvert always uses a fixed title.
                            CommentType.BalanceExpired -> TextBlock(
                                title = comment.body?.asTextData ?: TextData.TextRes(res = R.string.ballance_item_title_1),
                                button = TextData.TextRes(R.string.action_continue),
                                action = ChatActionHandler(viewModel, 8),
                            )

                            CommentType.AppRenewed -> TextBlock(
                                title = comment.body?.asTextData ?: TextData.TextRes(res = R.string.ballance_item_title_3),
                                button = TextData.TextRes(R.string.action_continue),
                                action = ChatActionHandler(viewModel, 7),
                            )

                            CommentType.ExpertConvert -> TextBlock(
                                title = TextData.TextRes(R.string.ballance_item_title_4),
                                button = TextData.TextRes(R.string.get),
                                action = ChatActionHandler(viewModel, 9),
                            )

                            CommentType.NextExpert -> TextBlock(
                                title = comment.body?.asTextData ?: TextData.TextRes(res = R.string.ballance_item_title_3),
                                button = TextData.TextRes(R.string.action_continue),
                                action = ChatActionHandler(viewModel, 10),
                            )

                            else -> TextBlock(
                                title = TextData.TextRes(res = R.string.ballance_item_title_1),
                                button = TextData.TextRes(R.string.action_continue),
                                action = ChatActionHandler(viewModel, 11),
                            )
                        }
                        TextBody(message = content)
                    }

                    else -> return null
                }

            return itemBody
        }
        return createMessageBody()
    }
    // Real items keep the comment id and multiply createdAt by 1000, so 12 becomes 12000; every
    // placeholder shares id -21323 and timestamp 0.
    val item =
        when (val body = createContent()) {
            // Comments that cannot be shown become a placeholder item
            null -> ChatItem(id = -21323L, timestamp = 0L, subtype = EmptyBody)
            else -> ChatItem(id = comment.id, timestamp = comment.createdAt * 1000L, subtype = body)
        }
    return item
}
