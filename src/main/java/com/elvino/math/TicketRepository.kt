package com.elvino.math

import kotlinx.coroutines.flow.Flow

/** The user's expert tickets: fetched from `ticket/user` into the tickets table (TicketRepositoryImpl). */
interface TicketRepository {
    /** The newest stored ticket's id, null while there is none. */
    fun observeLatestId(): Flow<Int?>

    /** Loads a page of tickets, stores it, and returns it as the app shows it. */
    suspend fun fetchTickets(page: Int, limit: Int?): Result<List<TicketModel>>

    /** Reloads one ticket into the table. */
    suspend fun fetchTicketById(id: Int): Result<Unit>
}
