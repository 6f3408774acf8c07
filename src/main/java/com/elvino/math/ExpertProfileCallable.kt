package com.elvino.math

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.elvino.math.data.model.main.chat.expert_profile.ExpertInfoEntity
import java.util.concurrent.Callable

/**
 * Runs one expert-profile query of ExpertProfileLoader on the DAO's database. Kind 1: the EXISTS
 * check, answering a Boolean (the query is released afterwards). Kind 0: the profile row, answering
 * the ExpertInfoEntity or null; the query is kept, as a Room flow re-runs it on every change.
 */
class ExpertProfileCallable(
    private val dao: DatabaseDao2,
    private val query: RoomSQLiteQuery,
    private val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        val cursor = query(dao.database, query, false, null)
        try {
            if (kind == 1) {
                return cursor.moveToFirst() && cursor.getInt(0) != 0
            }
            if (!cursor.moveToFirst()) return null
            return ExpertInfoEntity(
                id = cursor.getInt(getColumnIndexOrThrow(cursor, "id")),
                name = cursor.getString(getColumnIndexOrThrow(cursor, "name")),
                photo = cursor.getString(getColumnIndexOrThrow(cursor, "photo")),
                isOnline = cursor.getInt(getColumnIndexOrThrow(cursor, "is_online")) != 0,
                rating = cursor.getString(getColumnIndexOrThrow(cursor, "raiting")),
                tasksSolved = cursor.getInt(getColumnIndexOrThrow(cursor, "tasks_solved")),
                tags = cursor.getString(getColumnIndexOrThrow(cursor, "tags")),
                education = cursor.getString(getColumnIndexOrThrow(cursor, "education")),
                reviewsCount = cursor.getInt(getColumnIndexOrThrow(cursor, "reviews_count")),
                rateCount = cursor.getInt(getColumnIndexOrThrow(cursor, "rate_count"))
            )
        } finally {
            cursor.close()
            if (kind == 1) query.release()
        }
    }
}
