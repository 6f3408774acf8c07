/*
 * Stores and reads the user's tickets in SQLite through Room. Writes go through bindTicket, which
 * fills 17 parameters in the column order that INSERT_COLUMNS and the UPDATE statement share.
 * Reads go through readTickets, which finds columns by name and rebuilds each TicketEntity with
 * its nested timers. Each write runs in its own transaction on Room's transaction executor. Each
 * observe method returns a Flow that reruns its query whenever the tickets table is invalidated,
 * so a write through upsertTicket, upsertTickets or clearTickets makes observeTickets and
 * observeLatestId emit again.
 */
package com.elvino.math

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.elvino.math.data.model.main.ticket.TaskEstimationEntity
import com.elvino.math.data.model.main.ticket.TicketEntity
import com.elvino.math.data.model.main.ticket.TicketPriority
import com.elvino.math.data.model.main.ticket.TicketStatus
import kotlinx.coroutines.flow.Flow

/**
 * TicketDao in the shape of Room's generated implementation, over the `tickets` table. The enums are
 * stored as their constant names (as TicketConverterImpl writes them); the lock and solve timers
 * are embedded with the "lock" and "solve" column prefixes.
 */
class TicketDaoImpl(database: RoomDatabase) : TicketDao {
    /**
     * This field and __db hold the same RoomDatabase, and the queries and transactions below use
     * __db.
     */
    @JvmField
    val database: RoomDatabase = database

    @JvmField
    val __db: RoomDatabase = database

    /** Plain insert, replacing a row with the same id. */
    @JvmField
    val entityAdapter: EntityInsertionAdapter<TicketEntity> = object : EntityInsertionAdapter<TicketEntity>(database) {
        // bindTicket fills the 17 placeholders. On an id clash, SQLite deletes the old row and
        // inserts the new one in its place.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `tickets` $INSERT_COLUMNS"

        override fun bind(statement: SupportSQLiteStatement, entity: TicketEntity) = bindTicket(statement, entity)
    }

    /** Insert, or update the row with the same id when the insert hits it. */
    @JvmField
    val upsertAdapter: EntityUpsertionAdapter<TicketEntity> = EntityUpsertionAdapter(
        object : EntityInsertionAdapter<TicketEntity>(database) {
            // This is a plain INSERT with no conflict clause, so an existing id makes it fail with
            // a constraint error. The upsertion adapter then runs the UPDATE below instead.
            override fun createQuery(): String = "INSERT INTO `tickets` $INSERT_COLUMNS"

            override fun bind(statement: SupportSQLiteStatement, entity: TicketEntity) = bindTicket(statement, entity)
        },
        object : EntityDeletionOrUpdateAdapter<TicketEntity>(database) {
            // SET lists the same 17 columns in the same order as INSERT_COLUMNS, so bindTicket
            // fills this statement too, and the WHERE id is an 18th parameter.
            override fun createQuery(): String =
                "UPDATE `tickets` SET `id` = ?,`user_id` = ?,`created_at` = ?,`priority` = ?,`status` = ?," +
                    "`ticket_status` = ?,`line` = ?,`preview_photo` = ?,`expert_photo` = ?,`unread_messages` = ?," +
                    "`start_time` = ?,`lockmain_timer_duration` = ?,`locksecondary_timer_duration` = ?," +
                    "`locktimer_expired_message` = ?,`solvemain_timer_duration` = ?," +
                    "`solvesecondary_timer_duration` = ?,`solvetimer_expired_message` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: TicketEntity) {
                bindTicket(statement, entity)
                // Parameter 18 is the WHERE key. For a ticket with id 42, both parameter 1 and
                // parameter 18 get 42, so row 42 is rewritten in place.
                statement.bindLong(18, entity.id.toLong())
            }
        }
    )

    /**
     * Positions follow INSERT_COLUMNS: 1 to 10 are the ticket's own fields, 11 is the shared start
     * time, 12 to 14 are the lock timer and 15 to 17 are the solve timer. Adding or moving a
     * column means changing this method, INSERT_COLUMNS, the UPDATE text and readTickets together.
     */
    private fun bindTicket(statement: SupportSQLiteStatement, entity: TicketEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.userId.toLong())
        statement.bindLong(3, entity.createdAt)
        // Enums are written by constant name, such as LookingForExpert. readTickets turns them
        // back with valueOf, so renaming a constant makes any row stored under the old name throw
        // IllegalArgumentException when it is read.
        statement.bindString(4, entity.priority.name)
        statement.bindString(5, entity.status.name)
        statement.bindString(6, entity.ticketStatus.name)
        statement.bindLong(7, entity.line.toLong())
        statement.bindString(8, entity.previewPhoto)
        statement.bindString(9, entity.expertPhoto)
        statement.bindLong(10, entity.unreadMessages.toLong())
        // The estimation is flattened into one start time plus two timers of three columns each.
        val estimation = entity.taskEstimation
        statement.bindLong(11, estimation.startTime)
        statement.bindLong(12, estimation.lockTime.mainTimerDuration.toLong())
        statement.bindLong(13, estimation.lockTime.secondaryTimerDuration.toLong())
        statement.bindString(14, estimation.lockTime.timerExpiredMessage)
        statement.bindLong(15, estimation.solveTime.mainTimerDuration.toLong())
        statement.bindLong(16, estimation.solveTime.secondaryTimerDuration.toLong())
        statement.bindString(17, estimation.solveTime.timerExpiredMessage)
    }

    override fun observeLatestId(): Flow<Int?> {
        // MAX over an empty table still yields one row, holding NULL, and the isNull check turns
        // that row into null.
        val query = RoomSQLiteQuery.acquire("SELECT MAX(id) FROM tickets", 0)
        // The same acquired query runs again on each invalidation of tickets. The false argument
        // means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("tickets")) {
            val cursor = query(__db, query, false, null)
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
            } finally {
                cursor.close()
            }
        }
    }

    override suspend fun upsertTickets(tickets: List<TicketEntity>) {
        // The true argument sends the block to Room's transaction executor. The explicit begin and
        // end calls still make the whole batch atomic.
        CoroutinesRoom.execute(__db, true) {
            __db.beginTransaction()
            try {
                // All rows go in one transaction. If the third of three tickets throws,
                // endTransaction runs without the success mark and none of the three is stored.
                upsertAdapter.upsert(tickets)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    /**
     * Uses the same transaction wrapping as upsertTickets, for a single ticket.
     */
    override suspend fun upsertTicket(ticket: TicketEntity) {
        CoroutinesRoom.execute(__db, true) {
            __db.beginTransaction()
            try {
                upsertAdapter.upsert(ticket)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    /** Reads every row of a `SELECT *` over tickets. */
    fun readTickets(cursor: Cursor): List<TicketEntity> {
        // Columns are found by name, so the column order of SELECT * does not matter. A missing
        // column, though, throws IllegalArgumentException before any row is read.
        val id = getColumnIndexOrThrow(cursor, "id")
        val userId = getColumnIndexOrThrow(cursor, "user_id")
        val createdAt = getColumnIndexOrThrow(cursor, "created_at")
        val priority = getColumnIndexOrThrow(cursor, "priority")
        val status = getColumnIndexOrThrow(cursor, "status")
        val ticketStatus = getColumnIndexOrThrow(cursor, "ticket_status")
        val line = getColumnIndexOrThrow(cursor, "line")
        val previewPhoto = getColumnIndexOrThrow(cursor, "preview_photo")
        val expertPhoto = getColumnIndexOrThrow(cursor, "expert_photo")
        val unread = getColumnIndexOrThrow(cursor, "unread_messages")
        val startTime = getColumnIndexOrThrow(cursor, "start_time")
        val lockMain = getColumnIndexOrThrow(cursor, "lockmain_timer_duration")
        val lockSecondary = getColumnIndexOrThrow(cursor, "locksecondary_timer_duration")
        val lockMessage = getColumnIndexOrThrow(cursor, "locktimer_expired_message")
        val solveMain = getColumnIndexOrThrow(cursor, "solvemain_timer_duration")
        val solveSecondary = getColumnIndexOrThrow(cursor, "solvesecondary_timer_duration")
        val solveMessage = getColumnIndexOrThrow(cursor, "solvetimer_expired_message")
        // cursor.count only sizes the list. Rows are read from the cursor's current position
        // onward, so the cursor must still be before its first row.
        val result = ArrayList<TicketEntity>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(
                TicketEntity(
                    cursor.getInt(id),
                    cursor.getInt(userId),
                    cursor.getLong(createdAt),
                    TicketPriority.valueOf(cursor.getString(priority)),
                    TicketStatus.valueOf(cursor.getString(status)),
                    TicketDisplayStatus.valueOf(cursor.getString(ticketStatus)),
                    cursor.getInt(line),
                    cursor.getString(previewPhoto),
                    cursor.getString(expertPhoto),
                    cursor.getInt(unread),
                    TaskEstimationEntity(
                        cursor.getLong(startTime),
                        TaskEstimationEntity.TimeEntity(
                            cursor.getInt(lockMain), cursor.getInt(lockSecondary), cursor.getString(lockMessage)
                        ),
                        TaskEstimationEntity.TimeEntity(
                            cursor.getInt(solveMain), cursor.getInt(solveSecondary), cursor.getString(solveMessage)
                        )
                    )
                )
            )
        }
        return result
    }

    private companion object {
        /**
         * There are 17 column names and 17 placeholders, and their count and order must match
         * bindTicket.
         */
        const val INSERT_COLUMNS =
            "(`id`,`user_id`,`created_at`,`priority`,`status`,`ticket_status`,`line`,`preview_photo`," +
                "`expert_photo`,`unread_messages`,`start_time`,`lockmain_timer_duration`," +
                "`locksecondary_timer_duration`,`locktimer_expired_message`,`solvemain_timer_duration`," +
                "`solvesecondary_timer_duration`,`solvetimer_expired_message`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /** Runs "SELECT * FROM tickets ORDER BY id DESC" again whenever the tickets table changes. */
    override fun observeTickets(): Flow<List<TicketEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tickets ORDER BY id DESC", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("tickets")) {
            val cursor = query(__db, query, false, null)
            try {
                // readTickets builds the whole list, so each emission is a fresh list of every
                // stored ticket.
                readTickets(cursor)
            } finally {
                cursor.close()
            }
        }
    }

    /** Runs "DELETE FROM tickets". */
    override suspend fun clearTickets() {
        CoroutinesRoom.execute(__db, true) {
            // The statement is compiled before the transaction and closed in the finally block
            // after endTransaction, so it is released even when the delete throws.
            val statement = __db.compileStatement("DELETE FROM tickets")
            __db.beginTransaction()
            try {
                // The count of deleted rows is not used, and on an empty table nothing is deleted.
                statement.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                statement.close()
            }
        }
    }
}
