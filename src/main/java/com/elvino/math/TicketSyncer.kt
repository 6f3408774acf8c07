/*
 * Loads tickets in pages of 20 from the ticket API, converts them to entities and upserts them
 * into the local DAO. REFRESH starts from the beginning, MORE_DATA continues after the last loaded
 * ticket's id, and RETRY returns success with end-of-list without making a request. Failures are
 * logged and returned as SyncError rather than thrown.
 */
package com.elvino.math

import com.elvino.math.data.model.main.ticket.LoadTicketsRequest
import com.elvino.math.data.model.main.ticket.TicketDataResponse
import com.elvino.math.data.model.main.ticket.TicketEntity
import com.elvino.math.data.model.main.ticket.asEntity

class TicketSyncer(
    private val dao: TicketDao,
    private val ticketApi: TicketApi,
    private val commentsDao: CommentsDao,
    private val cache: UserPreferences
) : PagedSyncBase() {

    override fun onInit() {}

    override suspend fun load(
        type: LoadKind,
        pagination: PageState<*>,
    ): Any {
        return try {
            val startAfterId: Int? = when (type) {
                LoadKind.MORE_DATA -> {
                    // With no ticket loaded yet the id is null, so the request starts from the
                    // first page.
                    val lastFetchedTicket = pagination.lastItem() as TicketEntity?
                    lastFetchedTicket?.id
                }
                LoadKind.REFRESH -> null
                LoadKind.RETRY -> return SyncSuccess(true)
            }
            val ticketResponse = ticketApi.loadTickets(LoadTicketsRequest(20, startAfterId)).body as TicketDataResponse?
            val tickets: List<TicketEntity>? = ticketResponse?.data?.tickets?.map { it.asEntity(commentsDao, cache) }
            // A null or empty page writes nothing.
            if (!tickets.isNullOrEmpty()) {
                dao.upsertTickets(tickets)
            }
            // The end of the list is reached unless the server reports more data.
            val noMoreData = ticketResponse?.data?.showMore != true
            SyncSuccess(noMoreData)
        } catch (e: Exception) {
            ErrorLogger.e(e)
            SyncError(e)
        }
    }
}
