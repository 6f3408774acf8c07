/*
 * Writes expert profiles and reviews to Room with hand-written SQL, and reads reviews back page by
 * page. Review lists go through an insert-or-replace adapter. Profiles go through an upsert
 * adapter that falls back to an UPDATE by id. Reviews are read through an inner PagingSource. Each
 * write runs in its own transaction on Room's coroutine executor. Each paging source puts a weak
 * observer on expert_reviews, so any write there invalidates it and the pager has to ask for a new
 * one. Both profile statements bind their first ten parameters through one shared helper, so their
 * column lists must stay in the same order.
 */
package com.elvino.math

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import androidx.room.InvalidationTracker
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.elvino.math.data.model.main.chat.expert_profile.ExpertInfoEntity
import com.elvino.math.data.model.main.chat.expert_profile.ExpertReviewEntity

/**
 * ExpertProfileDao (and DatabaseDao2) in the shape of Room's generated implementation: the
 * `expert_profile_info` and `expert_reviews` tables.
 */
class ExpertProfileDao_Impl(database: RoomDatabase) : ExpertProfileDao(database) {
    /**
     * The database that every statement, transaction and invalidation observer in this class uses.
     */
    @JvmField
    val __db: RoomDatabase = database

    /** Reviews: insert, replacing a row with the same id. */
    @JvmField
    val entityAdapter: EntityInsertionAdapter<ExpertReviewEntity> = object : EntityInsertionAdapter<ExpertReviewEntity>(database) {
        // With OR REPLACE, a review whose id is already stored overwrites that row instead of
        // failing the batch.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `expert_reviews` (`id`,`expert_id`,`comment`,`rate`,`created_at`) VALUES (?,?,?,?,?)"

        // Parameter positions 1 to 5 follow the column order of the INSERT above.
        override fun bind(statement: SupportSQLiteStatement, entity: ExpertReviewEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.expertId.toLong())
            statement.bindString(3, entity.comment)
            statement.bindLong(4, entity.rate.toLong())
            // created_at is stored as the raw Long, and load orders pages by it, newest first.
            statement.bindLong(5, entity.createdAt)
        }
    }

    /** Expert profiles: insert, or update the row with the same id when the insert hits it. */
    @JvmField
    val upsertAdapter: EntityUpsertionAdapter<ExpertInfoEntity> = EntityUpsertionAdapter(
        object : EntityInsertionAdapter<ExpertInfoEntity>(database) {
            // This is a plain INSERT with no OR REPLACE. The upsertion adapter switches to the
            // UPDATE below only when this insert fails on an id that already exists.
            override fun createQuery(): String =
                "INSERT INTO `expert_profile_info` (`id`,`name`,`photo`,`is_online`,`raiting`,`tasks_solved`,`tags`,`education`,`reviews_count`,`rate_count`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            // Shares bindExpert with the UPDATE, so both statements fill positions 1 to 10 the
            // same way.
            override fun bind(statement: SupportSQLiteStatement, entity: ExpertInfoEntity) = bindExpert(statement, entity)
        },
        object : EntityDeletionOrUpdateAdapter<ExpertInfoEntity>(database) {
            // Rewrites every column, id included, of the row matched by the id at parameter 11.
            override fun createQuery(): String =
                "UPDATE `expert_profile_info` SET `id` = ?,`name` = ?,`photo` = ?,`is_online` = ?,`raiting` = ?,`tasks_solved` = ?,`tags` = ?,`education` = ?,`reviews_count` = ?,`rate_count` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: ExpertInfoEntity) {
                bindExpert(statement, entity)
                // Position 11 is the WHERE id. It has the same value as position 1, so the row
                // keeps its key.
                statement.bindLong(11, entity.id.toLong())
            }
        }
    )

    /**
     * Binds positions 1 to 10 in the column order used by both profile statements. isOnline is
     * stored as 1 or 0.
     */
    private fun bindExpert(statement: SupportSQLiteStatement, entity: ExpertInfoEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.photo)
        statement.bindLong(4, if (entity.isOnline) 1L else 0L)
        statement.bindString(5, entity.rating)
        statement.bindLong(6, entity.tasksSolved.toLong())
        statement.bindString(7, entity.tags)
        statement.bindString(8, entity.education)
        statement.bindLong(9, entity.reviewsCount.toLong())
        statement.bindLong(10, entity.rateCount.toLong())
    }

    /**
     * The whole list is stored in one transaction. If any insert throws, endTransaction runs
     * without setTransactionSuccessful, so none of the list is kept.
     */
    override suspend fun insertReviews(reviews: List<ExpertReviewEntity>) {
        // The true flag runs the block on Room's transaction executor, off the caller's thread.
        CoroutinesRoom.execute(__db, true) {
            __db.beginTransaction()
            try {
                entityAdapter.insert(reviews)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    /**
     * Same transaction pattern as insertReviews, for a single profile row.
     */
    override suspend fun upsertProfile(profile: ExpertInfoEntity) {
        CoroutinesRoom.execute(__db, true) {
            __db.beginTransaction()
            try {
                upsertAdapter.upsert(profile)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    /**
     * Returns a new source on each call. An invalidated PagingSource cannot load again, so the
     * pager asks here for a new one.
     */
    override fun reviewsPagingSource(expertId: Int): PagingSource<Int, ExpertReviewEntity> =
        ReviewsPagingSource(expertId)

    /** Reads pages of `expert_reviews` by offset; invalidated by any write to that table. */
    private inner class ReviewsPagingSource(private val expertId: Int) : PagingSource<Int, ExpertReviewEntity>() {
        // Any change to expert_reviews invalidates this source, whichever expert the change was
        // for.
        private val observer = object : InvalidationTracker.Observer(arrayOf("expert_reviews")) {
            override fun onInvalidated(tables: Set<String>) = invalidate()
        }

        init {
            // The tracker holds the observer weakly, so a source the pager drops can be collected
            // without removing the observer.
            __db.invalidationTracker.addWeakObserver(observer)
        }

        // The key is an item offset, with null on the first load meaning 0. With loadSize 20 and
        // offset 40, a full page of 20 rows gives prevKey 20 and nextKey 60. Only 7 rows gives
        // nextKey null, the end. Offset 10 gives prevKey max(0, -10) = 0.
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExpertReviewEntity> {
            val offset = params.key ?: 0
            // Taken from Room's query pool with three parameters, and released in the finally
            // below on every outcome.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM expert_reviews WHERE expert_id = ? ORDER BY created_at DESC, id DESC LIMIT ? OFFSET ?",
                3
            )
            query.bindLong(1, expertId.toLong())
            query.bindLong(2, params.loadSize.toLong())
            query.bindLong(3, offset.toLong())
            return try {
                // The false flag means the read runs outside a transaction. The cursor rows are
                // copied into entities before the cursor closes. Ordering by id after created_at
                // keeps the order fixed when timestamps tie, so offsets do not skip or repeat rows
                // between pages.
                val rows = CoroutinesRoom.execute(__db, false, android.os.CancellationSignal(), java.util.concurrent.Callable<List<ExpertReviewEntity>> {
                    val cursor = query(__db, query, false, null)
                    try {
                        val idIndex = getColumnIndexOrThrow(cursor, "id")
                        val expertIndex = getColumnIndexOrThrow(cursor, "expert_id")
                        val commentIndex = getColumnIndexOrThrow(cursor, "comment")
                        val rateIndex = getColumnIndexOrThrow(cursor, "rate")
                        val createdIndex = getColumnIndexOrThrow(cursor, "created_at")
                        val list = ArrayList<ExpertReviewEntity>(cursor.count)
                        while (cursor.moveToNext()) {
                            list.add(
                                ExpertReviewEntity(
                                    cursor.getInt(idIndex),
                                    cursor.getInt(expertIndex),
                                    cursor.getString(commentIndex) ?: "",
                                    cursor.getInt(rateIndex),
                                    cursor.getLong(createdIndex)
                                )
                            )
                        }
                        list
                    } finally {
                        cursor.close()
                    }
                })
                LoadResult.Page(
                    data = rows,
                    prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                    nextKey = if (rows.size < params.loadSize) null else offset + rows.size
                )
            } catch (e: Exception) {
                // Any failure is handed to the pager as an error result instead of being thrown.
                LoadResult.Error(e)
            } finally {
                query.release()
            }
        }

        // After an invalidation, the refresh starts again at offset 0, the newest review.
        override fun getRefreshKey(state: PagingState<Int, ExpertReviewEntity>): Int? = null
    }
}
