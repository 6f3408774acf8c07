/*
 * Copies the close-ticket response fields, in order, into a CloseTicketModel.
 */
@file:JvmName("CloseTicketResponseKt")

package com.elvino.math.data.model.main.chat

import com.elvino.math.CloseTicketModel

fun CloseTicketResponse.asModel(): CloseTicketModel = CloseTicketModel(
    ticketId, expertId, needToShowRate
)
