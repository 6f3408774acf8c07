/*
 * A hand-written Room `PagingSource` over `ai_chat_messages`. Each instance registers a table
 * observer that invalidates it, and it unregisters that observer when it is invalidated. Each
 * `load` runs a raw query with LIMIT/OFFSET on the IO dispatcher and maps the cursor through the
 * DAO's `readRows`.
 */
package com.elvino.math

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages of `ai_chat_messages`, newest first, keyed by row offset. Any write to the table invalidates
 * the source, so the pager reloads and a streamed reply shows as it grows.
 */
class AIChatMessagePagingSource(private val dao: AIChatMessageStore) : PagingSource<Int, AIChatMessageEntity>() {

    /**
     * `invalidate()` marks this source as finished, so the pager asks for a new source and loads
     * again.
     */
    private val observer = object : InvalidationTracker.Observer(TABLE) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    init {
        dao.database.invalidationTracker.addObserver(observer)
        // Every new source adds its own observer, so this removal keeps invalidated sources from
        // staying registered on the tracker.
        registerInvalidatedCallback { dao.database.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AIChatMessageEntity> {
        // The first load has no key and starts at offset 0, which is the newest message.
        val offset = params.key ?: 0
        return try {
            val rows = withContext(Dispatchers.IO) {
                val statement = RoomSQLiteQuery.acquire(
                    "SELECT * FROM ai_chat_messages ORDER BY created_at DESC LIMIT ? OFFSET ?", 2
                )
                statement.bindLong(1, params.loadSize.toLong())
                statement.bindLong(2, offset.toLong())
                val cursor = query(dao.database, statement, false, null)
                try {
                    dao.readRows(cursor)
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            // For example, with `loadSize` 20 and offset 40, `prevKey` is 20, and `nextKey` is 60
            // if all 20 rows came back. A short page ends the list, and offset 0 has no previous
            // page.
            LoadResult.Page(
                data = rows,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (rows.size < params.loadSize) null else offset + rows.size,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key makes every reload start again from offset 0, so the newest messages are
     * loaded first.
     */
    override fun getRefreshKey(state: PagingState<Int, AIChatMessageEntity>): Int? = null

    companion object {
        const val TABLE = "ai_chat_messages"
    }
}
