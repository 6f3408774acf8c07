package com.elvino.math.data

import com.elvino.math.AIChatMessageStore
import com.elvino.math.ApiClient
import com.elvino.math.CommentDao
import com.elvino.math.CommentsDao
import com.elvino.math.DatabaseDao
import com.elvino.math.DatabaseDao2
import com.elvino.math.DatabaseDao3

/**
 * Subclasses supply every DAO. analyticsDao() here returns AIChatMessageStore, not the
 * AnalyticsDao of AnalyticsDatabase.
 */
abstract class Database : ApiClient() {
    abstract fun userDao(): CommentDao
    abstract fun commentsDao(): CommentsDao
    abstract fun messagesDao(): DatabaseDao2
    abstract fun analyticsDao(): AIChatMessageStore
    abstract fun chatDao(): DatabaseDao3
    abstract fun settingsDao(): DatabaseDao
}
