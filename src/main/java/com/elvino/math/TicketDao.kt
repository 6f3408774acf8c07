package com.elvino.math

import com.elvino.math.data.model.main.ticket.TicketEntity
import kotlinx.coroutines.flow.Flow

/**
 * Database.ticketDao(): the `tickets` table. Implemented by TicketDaoImpl.
 */
interface TicketDao {
    /** The highest stored ticket id, null while the table is empty; emits again on every change. */
    fun observeLatestId(): Flow<Int?>

    suspend fun upsertTickets(tickets: List<TicketEntity>)

    suspend fun upsertTicket(ticket: TicketEntity)

    /** Every stored ticket, newest (highest id) first; emits again on every change of the table. */
    fun observeTickets(): Flow<List<TicketEntity>>

    /** Deletes every stored ticket (on log-out and account deletion). */
    suspend fun clearTickets()
}
