/*
 * Reads and writes the knowledge tree in the `knowledge` table and the rows attached to it in
 * `files`. Each write runs in one explicit transaction. Each read builds a SQL query, binds its
 * arguments and hands it to KnowledgeQueryTask with a kind number, then casts the task's result to
 * the return type. attachFiles serves those tasks: given a map from item id to a list, it loads
 * the files of all keys in as few queries as the bind limit allows. Nullable ids are bound as SQL
 * NULL and matched with IS, so null selects the root level.
 */
package com.elvino.math

import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import com.elvino.math.data.model.main.knowledge.FilesEntity
import com.elvino.math.data.model.main.knowledge.KnowledgeEntity
import com.elvino.math.data.model.main.knowledge.KnowledgeWithChildCount
import com.elvino.math.data.model.main.knowledge.KnowledgeWithFiles
import com.elvino.math.data.model.main.knowledge.ParentTitleHolderEntity
import com.elvino.math.data.model.main.knowledge.QuizAnswerEntity
import android.os.CancellationSignal

/**
 * DatabaseDao in the shape of Room's generated implementation. Writes are upserts: the insert
 * statements of KnowledgeFilesInsertAdapter, and an update of the row with the same key when the
 * insert hits it. Reads run through KnowledgeQueryTask, which fills each item's files through
 * attachFiles.
 */
class DatabaseDao_Impl(database: RoomDatabase) : DatabaseDao(database) {
    @JvmField
    val __db: RoomDatabase = database

    /**
     * Upsert per row: the insert adapter is tried first, and when the insert fails on a unique
     * constraint the UPDATE below rewrites the row with that id, leaving other rows untouched.
     */
    private val __upsertAdapterOfKnowledgeEntity = EntityUpsertionAdapter(
        KnowledgeFilesInsertAdapter(database, 0),
        object : EntityDeletionOrUpdateAdapter<Any>(database) {
            override fun createQuery(): String =
                "UPDATE `knowledge` SET `id` = ?,`title` = ?,`parent_id` = ?,`body` = ?,`is_answer` = ?,`is_favorite` = ?,`list_index` = ? WHERE `id` = ?"

            // id is bound twice, as the new value in position 1 and as the WHERE key in position
            // 8, so the key never changes; a null parent_id or body becomes SQL NULL and each
            // boolean becomes 1 or 0.
            override fun bind(statement: SupportSQLiteStatement, entity: Any) {
                val knowledge = entity as KnowledgeEntity
                statement.bindString(1, knowledge.id)
                statement.bindString(2, knowledge.title)
                knowledge.parentId?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
                knowledge.body?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
                statement.bindLong(5, if (knowledge.isAnswer) 1L else 0L)
                statement.bindLong(6, if (knowledge.isFavorite) 1L else 0L)
                statement.bindLong(7, knowledge.listIndex.toLong())
                statement.bindString(8, knowledge.id)
            }
        }
    )

    private val __upsertAdapterOfFilesEntity = EntityUpsertionAdapter(
        KnowledgeFilesInsertAdapter(database, 1),
        object : EntityDeletionOrUpdateAdapter<Any>(database) {
            override fun createQuery(): String =
                "UPDATE `files` SET `file_id` = ?,`file_name` = ?,`file_url` = ?,`parent_id` = ? WHERE `file_id` = ?"

            // Same scheme as the knowledge update: file.id fills both the set value and the WHERE
            // key.
            override fun bind(statement: SupportSQLiteStatement, entity: Any) {
                val file = entity as FilesEntity
                statement.bindString(1, file.id)
                statement.bindString(2, file.name)
                statement.bindString(3, file.url)
                statement.bindString(4, file.parentId)
                statement.bindString(5, file.id)
            }
        }
    )

    override suspend fun insertKnowledge(entities: List<KnowledgeEntity>) {
        CoroutinesRoom.execute(__db, true) {
            // An exception inside upsert skips setTransactionSuccessful, so endTransaction rolls
            // back the whole list rather than keeping the rows already written.
            __db.beginTransaction()
            try {
                __upsertAdapterOfKnowledgeEntity.upsert(entities)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    override suspend fun insertFiles(files: List<FilesEntity>) {
        CoroutinesRoom.execute(__db, true) {
            __db.beginTransaction()
            try {
                __upsertAdapterOfFilesEntity.upsert(files)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    /**
     * Favorites with one row per ancestor (parent_title), the root's title first; a favorite at
     * the root level comes with no title.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun dSearchKnowledgeItems(): Map<KnowledgeWithFiles, List<ParentTitleHolderEntity>> {
        // Worked example: with root A, B under A and favorite C under B, the recursion yields (C,
        // B, 1), (C, A, 2) and (C, null, 3), then stops because no id equals NULL. The LEFT JOIN
        // on p turns these into parent_title B, A and null, and depth DESC orders them null, A, B
        // within C.
        val query = RoomSQLiteQuery.acquire(
            "WITH RECURSIVE ancestors(item_id, ancestor_id, depth) AS (" +
                "SELECT id, parent_id, 1 FROM knowledge WHERE is_favorite = ? " +
                "UNION ALL SELECT a.item_id, k.parent_id, a.depth + 1 FROM ancestors a " +
                "JOIN knowledge k ON k.id = a.ancestor_id) " +
                "SELECT k.*, p.title AS parent_title FROM knowledge k " +
                "LEFT JOIN ancestors a ON a.item_id = k.id " +
                "LEFT JOIN knowledge p ON p.id = a.ancestor_id " +
                "WHERE k.is_favorite = ? ORDER BY k.list_index, a.depth DESC",
            2
        )
        // Both placeholders take 1, selecting favorites in the recursive seed and in the outer
        // query.
        query.bindLong(1, 1L)
        query.bindLong(2, 1L)
        return CoroutinesRoom.execute(__db, true, CancellationSignal(), KnowledgeQueryTask(this, query, 1))
            as Map<KnowledgeWithFiles, List<ParentTitleHolderEntity>>
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun dGetKnowledgeChildren(parentId: String?): List<KnowledgeWithChildCount> {
        // child_count is a correlated count of the rows whose parent_id equals each item's id, so
        // a leaf gets 0.
        val query = RoomSQLiteQuery.acquire(
            "SELECT k.*, (SELECT COUNT(*) FROM knowledge c WHERE c.parent_id = k.id) AS child_count " +
                "FROM knowledge k WHERE k.parent_id IS ? ORDER BY k.list_index",
            1
        )
        // IS instead of = lets a bound NULL match root rows; with = a null parentId would match
        // nothing.
        if (parentId == null) query.bindNull(1) else query.bindString(1, parentId)
        return CoroutinesRoom.execute(__db, true, CancellationSignal(), KnowledgeQueryTask(this, query, 0))
            as List<KnowledgeWithChildCount>
    }

    override suspend fun getKnowledgeWithFiles(id: String): KnowledgeWithFiles? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM knowledge WHERE id = ?", 1)
        query.bindString(1, id)
        return CoroutinesRoom.execute(__db, true, CancellationSignal(), KnowledgeQueryTask(this, query, 5))
            as KnowledgeWithFiles?
    }

    /** Each question comes with its children as answers: the title, and is_answer as correctness. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun dGetQuizQuestions(parentId: String?): Map<KnowledgeWithFiles, List<QuizAnswerEntity>> {
        // The LEFT JOIN gives one row per answer child, and a question with no children still
        // appears once with a null answer and is_correct; rows are sorted by question order, then
        // answer order.
        val query = RoomSQLiteQuery.acquire(
            "SELECT q.*, a.title AS answer, a.is_answer AS is_correct FROM knowledge q " +
                "LEFT JOIN knowledge a ON a.parent_id = q.id " +
                "WHERE q.parent_id IS ? ORDER BY q.list_index, a.list_index",
            1
        )
        if (parentId == null) query.bindNull(1) else query.bindString(1, parentId)
        return CoroutinesRoom.execute(__db, true, CancellationSignal(), KnowledgeQueryTask(this, query, 2))
            as Map<KnowledgeWithFiles, List<QuizAnswerEntity>>
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun dGetQuizAnswersByIds(ids: List<String?>): Map<KnowledgeWithFiles, List<QuizAnswerEntity>> {
        // The IN list gets one placeholder per id, so three ids give IN (?,?,?) with parameters 1
        // to 3.
        val sql = newStringBuilder()
        sql.append(
            "SELECT q.*, a.title AS answer, a.is_answer AS is_correct FROM knowledge q " +
                "LEFT JOIN knowledge a ON a.parent_id = q.id WHERE q.id IN ("
        )
        appendPlaceholders(sql, ids.size)
        sql.append(") ORDER BY q.list_index, a.list_index")
        val query = RoomSQLiteQuery.acquire(sql.toString(), ids.size)
        // A null id is bound as NULL, and q.id IN (NULL) is never true in SQL, so it matches no
        // question.
        ids.forEachIndexed { index, id ->
            if (id == null) query.bindNull(index + 1) else query.bindString(index + 1, id)
        }
        return CoroutinesRoom.execute(__db, true, CancellationSignal(), KnowledgeQueryTask(this, query, 3))
            as Map<KnowledgeWithFiles, List<QuizAnswerEntity>>
    }

    /**
     * Fills each key's list with the files whose parent_id is that key, in batches of at most 999
     * keys (SQLite's variable limit), as Room's relation loader does.
     */
    fun attachFiles(fileMap: ArrayMap<String, ArrayList<FilesEntity>>) {
        // An empty map needs no query.
        if (fileMap.isEmpty()) return
        // Above 999 keys the map is split: keys are copied into batch until it holds 999, each
        // full batch is loaded recursively and then cleared, and the remainder is loaded last;
        // 2,100 keys give calls of 999, 999 and 102. batch holds the same list objects as fileMap,
        // so files added through it land in the caller's lists.
        if (fileMap.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            val batch = ArrayMap<String, ArrayList<FilesEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            for (i in 0 until fileMap.size) {
                batch[fileMap.keyAt(i)] = fileMap.valueAt(i)
                if (batch.size == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    attachFiles(batch)
                    batch.clear()
                }
            }
            if (batch.size > 0) attachFiles(batch)
            return
        }
        val sql = newStringBuilder()
        // Columns are read back by position 0 to 3 below, so this order must match the FilesEntity
        // constructor arguments.
        sql.append("SELECT `file_id`,`file_name`,`file_url`,`parent_id` FROM `files` WHERE `parent_id` IN (")
        appendPlaceholders(sql, fileMap.size)
        sql.append(")")
        val query = RoomSQLiteQuery.acquire(sql.toString(), fileMap.size)
        for (i in 0 until fileMap.size) {
            query.bindString(i + 1, fileMap.keyAt(i))
        }
        val cursor = query(__db, query, false, null)
        try {
            val parentIndex = getColumnIndex(cursor, "parent_id")
            // Without a parent_id column no row can be matched to a key, so the lists stay empty;
            // the finally block still closes the cursor and releases the query.
            if (parentIndex == -1) return
            while (cursor.moveToNext()) {
                // A row whose parent_id is not a key is skipped; several files of one parent are
                // appended to the same list in cursor order.
                val files = fileMap[cursor.getString(parentIndex)] ?: continue
                files.add(
                    FilesEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3))
                )
            }
        } finally {
            cursor.close()
            query.release()
        }
    }

    override suspend fun setFavorite(id: String, isFavorite: Boolean) {
        CoroutinesRoom.execute(__db, true) {
            // The statement is compiled before the transaction opens and closed in the finally
            // after it ends, so it is released even when the update throws. An id with no row
            // updates nothing and raises no error.
            val statement = __db.compileStatement("UPDATE knowledge SET is_favorite = ? WHERE id = ?")
            statement.bindLong(1, if (isFavorite) 1L else 0L)
            statement.bindString(2, id)
            __db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                statement.close()
            }
        }
    }
}
