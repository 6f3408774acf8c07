package com.elvino.math

import com.elvino.math.data.model.main.chat.Comment

/**
 * Database.userDao(): writes pages of comments loaded from the server into the Comments table.
 */
interface CommentDao {
    suspend fun insertComments(comments: List<Comment>)
}
