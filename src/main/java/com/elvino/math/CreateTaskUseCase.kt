package com.elvino.math

import java.io.File

/**
 * The create-task dialog's use case (view-model case 9): sends the new task's picture and text to
 * the experts through [CommentSubmitter].
 */
class CreateTaskUseCase(
    override val chat: ChatRepository2,
    override val prefs: UserPreferences,
) : TaskRepository, CommentRepository {

    /**
     * Success holds whether a fake ticket id was in use (and is now cleared); a missing uuid or a
     * failed send is the failure.
     */
    suspend fun createTask(postId: String, text: String?, imageFile: File?): Result<Boolean> =
        CommentSubmitter(postId, text, imageFile, this).submit()
}
