package com.elvino.math

import androidx.room.RoomDatabase
import com.elvino.math.data.model.main.billing.PurchaseInfo

/**
 * Database.chatDao(): stored in-app purchases. Implemented by DatabaseDao3_Impl.
 */
abstract class DatabaseDao3(@JvmField val database: RoomDatabase) {
    abstract suspend fun getPurchaseTypes(): List<PurchaseInfo>

    /** Inserts, replacing rows with the same uuid. */
    abstract suspend fun insertPurchaseTypes(purchases: List<PurchaseInfo>)

    /** Stores one bought product (replacing a row with its uuid). */
    suspend fun addPurchase(purchase: PurchaseInfo) = insertPurchaseTypes(listOf(purchase))
}
