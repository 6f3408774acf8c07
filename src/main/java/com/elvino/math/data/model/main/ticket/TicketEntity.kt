/*
 * Plain ticket record that the asTicket extension turns into a TicketModel.
 */
package com.elvino.math.data.model.main.ticket

import com.elvino.math.TicketDisplayStatus

data class TicketEntity(
    val id: Int,
    val userId: Int,
    val createdAt: Long,
    val priority: TicketPriority,
    val status: TicketStatus,
    val ticketStatus: TicketDisplayStatus,
    val line: Int,

    val previewPhoto: String,
    val expertPhoto: String,
    val unreadMessages: Int,

    val taskEstimation: TaskEstimationEntity,
)
