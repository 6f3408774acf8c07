/*
 * Loads the user's tickets from the API and converts each one to an entity using the comments DAO
 * and the preferences. It upserts the entities into the local DAO and exposes the locally stored
 * latest id. Call failures, unsuccessful responses and missing ticket lists come back as failed
 * Results rather than thrown exceptions.
 */
package com.elvino.math

import androidx.paging.PagingConfig
import com.elvino.math.data.model.main.ticket.LoadTicketsRequest
import com.elvino.math.data.model.main.ticket.asEntity
import com.elvino.math.data.model.main.ticket.asTicket

class TicketRepositoryImpl(
    val settings: UserPreferences,
    val commentsDao: CommentsDao,
    val api: TicketApi,
    val local: TicketDao,
    val syncer: TicketSyncer,
) : TicketRepository {

    private val pagingConfig = PagingConfig(
        pageSize = 20,
        prefetchDistance = 10,
        enablePlaceholders = false
    )

    override fun observeLatestId() = local.observeLatestId()

    override suspend fun fetchTickets(
        page: Int,
        limit: Int?
    ): Result<List<TicketModel>> {
        // requireNotNull throws inside this try, so a null body also becomes a failure here.
        val response = try {
            val res = api.loadUserTickets(
                limit = LoadTicketsRequest(
                    limit = limit ?: 10,
                    from = page,
                )
            )
            if (res.isSuccess) Result.success(requireNotNull(res.data)) else Result.failure(Throwable(res.errorMessage()))
        } catch (e: Exception) {
            Result.failure(e)
        }
        // mapCatching turns a missing ticket list, or a throwing conversion or upsert, into a
        // failure. Tickets are saved before the mapped list is returned.
        return response.mapCatching { responseBody ->
            val ticketEntities = responseBody.data?.tickets?.map { it.asEntity(commentsDao, settings) }
                ?: throw IllegalStateException("No tickets found")
            local.upsertTickets(ticketEntities)
            ticketEntities.map { it.asTicket() }
        }
    }

    override suspend fun fetchTicketById(id: Int): Result<Unit> {
        val response = try {
            val res = api.loadUserTickets(
                limit = LoadTicketsRequest(
                    ticketIds = listOf(id)
                )
            )
            if (res.isSuccess) Result.success(requireNotNull(res.data)) else Result.failure(Throwable(res.errorMessage()))
        } catch (e: Exception) {
            Result.failure(e)
        }
        return response.mapCatching { responseBody ->
            val ticket = responseBody.data?.tickets?.firstOrNull() ?: throw IllegalStateException("No ticket found")
            val ticketEntity = ticket.asEntity(commentsDao, settings)
            local.upsertTicket(ticketEntity)
        }
    }

    /**
     * The start-up's first step (SplashFragmentVM): refreshes the first page of the user's tickets;
     * true when the server gave them, so the account's multitask set-up can follow.
     */
    suspend fun init(): Boolean = fetchTickets(1, null).isSuccess

    /** Deletes the tickets stored on this device. */
    suspend fun clearTickets() = local.clearTickets()
}
