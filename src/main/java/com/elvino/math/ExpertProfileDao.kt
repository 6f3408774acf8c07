package com.elvino.math

import androidx.room.RoomDatabase

/**
 * Database.expertProfileDao(): the same DAO as messagesDao(), under the name the repository
 * wiring uses.
 */
abstract class ExpertProfileDao(database: RoomDatabase) : DatabaseDao2(database)
