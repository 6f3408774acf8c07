package com.elvino.math

import androidx.room.RoomDatabase
import com.elvino.math.data.model.main.chat.expert_profile.ExpertReviewEntity

/**
 * Database.messagesDao() / expertReviewDao(): expert profiles and their reviews.
 * Implemented by ExpertProfileDao_Impl.
 */
abstract class DatabaseDao2(@JvmField val database: RoomDatabase) {
    /** Inserts, replacing rows with the same id. */
    abstract suspend fun insertReviews(reviews: List<ExpertReviewEntity>)
}
