/*
 * Streams one expert's profile from the local Room table to a collector as ExpertInfo. It first
 * queries whether a row with the id exists, then starts a refresh with that flag, and then emits
 * every change of the row. The existence check must finish first because its result is passed to
 * refreshProfile.
 */
package com.elvino.math

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import com.elvino.math.data.model.main.chat.expert_profile.ExpertInfoEntity
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class ExpertProfileLoader(
    private val repository: ExpertProfileRepository,
    private val expertId: Int
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val dao = repository.mapper

        val existsQuery = RoomSQLiteQuery.acquire(
            "SELECT EXISTS (SELECT 1 FROM expert_profile_info WHERE  id = ?)",
            1
        )
        existsQuery.bindLong(1, expertId.toLong())
        val isExisting = CoroutinesRoom.execute(
            dao.database,
            false,
            CancellationSignal(),
            ExpertProfileCallable(dao, existsQuery, 1)
        ) as Boolean

        // The refresh runs alongside the collection below. Because the scope is built from the
        // current coroutine context, it is a child of the caller's job and is cancelled with it.
        CoroutineScope(coroutineContext).launch {
            repository.refreshProfile(expertId, isExisting)
        }

        val profileQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM expert_profile_info WHERE  id = ?",
            1
        )
        profileQuery.bindLong(1, expertId.toLong())
        val profileFlow = CoroutinesRoom.createFlow(
            dao.database,
            false,
            arrayOf("expert_profile_info"),
            ExpertProfileCallable(dao, profileQuery, 0)
        )

        // A missing row gives a null entity, which is emitted as null rather than skipped.
        collector.emitAll(profileFlow.map { entity ->
            (entity as ExpertInfoEntity?)?.let {
                ExpertInfo(it.id, it.name, it.photo, it.isOnline, it.rating, it.tasksSolved, it.tags, it.education, it.rateCount, it.reviewsCount)
            }
        })
    }
}
