/*
 * Stores and reads in-app purchase rows in the `purchases` table. Writes go through entityAdapter
 * inside one explicit transaction, so a batch is stored whole or not at all. Reads turn every row
 * of the table into a new PurchaseInfo, column by column.
 */
package com.elvino.math

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.elvino.math.data.model.main.billing.PurchaseInfo

/**
 * DatabaseDao3 in the shape of Room's generated implementation, over the `purchases` table (the
 * columns CallableTask2 reads: uuid, order_id, json_data, token, registered, signature).
 */
class DatabaseDao3_Impl(database: RoomDatabase) : DatabaseDao3(database) {
    @JvmField
    val __db: RoomDatabase = database

    /** Insert, replacing a row with the same uuid. */
    @JvmField
    val entityAdapter: EntityInsertionAdapter<PurchaseInfo> = object : EntityInsertionAdapter<PurchaseInfo>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `purchases` (`uuid`,`order_id`,`json_data`,`token`,`registered`,`signature`) VALUES (?,?,?,?,?,?)"

        // Parameter positions 1 to 6 follow the column list in createQuery; registered, an Int, is
        // widened to a SQLite integer.
        override fun bind(statement: SupportSQLiteStatement, entity: PurchaseInfo) {
            statement.bindString(1, entity.uuid)
            statement.bindString(2, entity.orderId)
            statement.bindString(3, entity.jsonData)
            statement.bindString(4, entity.token)
            statement.bindLong(5, entity.registered.toLong())
            statement.bindString(6, entity.signature)
        }
    }

    override suspend fun getPurchaseTypes(): List<PurchaseInfo> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM purchases", 0)
        // Runs the block without a transaction, with a CancellationSignal so Room can cancel the
        // query if the coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, CancellationSignal()) {
            val cursor = query(__db, query, false, null)
            try {
                // Each lookup throws if the table lacks that column, so a schema mismatch fails
                // here instead of returning half-filled purchases.
                val uuid = getColumnIndexOrThrow(cursor, "uuid")
                val orderId = getColumnIndexOrThrow(cursor, "order_id")
                val jsonData = getColumnIndexOrThrow(cursor, "json_data")
                val token = getColumnIndexOrThrow(cursor, "token")
                val registered = getColumnIndexOrThrow(cursor, "registered")
                val signature = getColumnIndexOrThrow(cursor, "signature")
                // Sized to the row count; an empty table gives an empty list.
                val result = ArrayList<PurchaseInfo>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(PurchaseInfo().apply {
                        this.uuid = cursor.getString(uuid)
                        this.orderId = cursor.getString(orderId)
                        this.jsonData = cursor.getString(jsonData)
                        this.token = cursor.getString(token)
                        this.registered = cursor.getInt(registered)
                        this.signature = cursor.getString(signature)
                    })
                }
                result
            } finally {
                // Closing the cursor and returning the query to Room's pool happen even when
                // mapping throws; the query must not be used after release.
                cursor.close()
                query.release()
            }
        }
    }

    override suspend fun insertPurchaseTypes(purchases: List<PurchaseInfo>) {
        CoroutinesRoom.execute(__db, true) {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
            // every row of the list; a row whose uuid already exists is replaced.
            __db.beginTransaction()
            try {
                entityAdapter.insert(purchases)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }
}
