package com.elvino.math

import com.elvino.math.data.model.main.ticket.TicketPriority
import com.elvino.math.data.model.main.ticket.TicketStatus

/** A ticket as the app shows it, read from the tickets table (TicketEntity.asTicket). */
data class TicketModel(
    val id: Int,
    val userId: Int,
    val status: TicketStatus,
    val line: Int,
    val createdAt: Long,
    val priority: TicketPriority,
    val previewPhoto: String,
    val expertPhoto: String,
    val unreadMessages: Int,
    val taskEstimation: TaskEstimationModel,
    val displayStatus: TicketDisplayStatus,
)
