package com.elvino.math

/** What CommentSubmitter sends through: the chat repository and the user's settings. */
interface CommentRepository {
    val chat: ChatRepository2
    val prefs: UserPreferences
}
