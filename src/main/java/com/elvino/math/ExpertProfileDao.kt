package com.elvino.math

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import com.elvino.math.data.model.main.chat.expert_profile.ExpertInfoEntity
import com.elvino.math.data.model.main.chat.expert_profile.ExpertReviewEntity

/**
 * Database.expertProfileDao(): the same DAO as messagesDao(), under the name the repository
 * wiring uses.
 */
abstract class ExpertProfileDao(database: RoomDatabase) : DatabaseDao2(database) {

    /** Stores the expert's profile, replacing the stored one with the same id. */
    abstract suspend fun upsertProfile(profile: ExpertInfoEntity)

    /** The expert's stored reviews, newest first, paged by item offset; reloads when expert_reviews changes. */
    abstract fun reviewsPagingSource(expertId: Int): PagingSource<Int, ExpertReviewEntity>
}
