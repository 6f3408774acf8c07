package com.elvino.math

/** Outcome of closing a ticket (from CloseTicketResponse): which ticket and expert, and whether to ask for a rating. */
data class CloseTicketModel(
    val ticketId: Int?,
    val expertId: Int?,
    val needToShowRate: Boolean
)
