/*
 * Declares a Room database as a set of abstract DAO accessors whose bodies Room's generated
 * subclass supplies; callers reach each table's queries only through these methods.
 */
package com.elvino.math.data

import androidx.room.RoomDatabase
import com.elvino.math.AIChatMessageStore
import com.elvino.math.CommentDao
import com.elvino.math.CommentsDao
import com.elvino.math.DatabaseDao
import com.elvino.math.DatabaseDao2
import com.elvino.math.DatabaseDao3
import com.elvino.math.ExpertProfileDao
import com.elvino.math.TicketDao

abstract class Database : RoomDatabase() {
    abstract fun userDao(): CommentDao
    abstract fun commentsDao(): CommentsDao
    abstract fun messagesDao(): DatabaseDao2
    abstract fun analyticsDao(): AIChatMessageStore
    abstract fun chatDao(): DatabaseDao3
    abstract fun settingsDao(): DatabaseDao

    abstract fun ticketDao(): TicketDao

    /** The comments DAO the ticket syncer takes. */
    abstract fun ticketSyncDao(): CommentsDao

    abstract fun expertProfileDao(): ExpertProfileDao

    /**
     * Returns DatabaseDao2, the same DAO type messagesDao returns.
     */
    abstract fun expertReviewDao(): DatabaseDao2
}
