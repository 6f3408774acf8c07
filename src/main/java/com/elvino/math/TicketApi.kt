/*
 * Retrofit endpoints that post a LoadTicketsRequest to ticket/user. They return the raw Response,
 * so callers must check isSuccessful and the body themselves.
 */
package com.elvino.math

import com.elvino.math.data.model.main.ticket.LoadTicketsRequest
import com.elvino.math.data.model.main.ticket.TicketDataResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TicketApi {
    @POST("ticket/user")
    suspend fun loadUserTickets(@Body limit: LoadTicketsRequest): Response<TicketDataResponse>

    /** The same request as [loadUserTickets]; the form TicketSyncer calls. */
    @POST("ticket/user")
    suspend fun loadTickets(@Body request: LoadTicketsRequest): Response<TicketDataResponse>
}
