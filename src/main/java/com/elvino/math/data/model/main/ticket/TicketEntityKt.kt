/*
 * Extensions that convert a TicketEntity into app models: asTicket copies each field one to one
 * and builds the nested task estimation through getTaskEstimationModel.
 */
package com.elvino.math.data.model.main.ticket

import com.elvino.math.TaskEstimationModel
import com.elvino.math.TicketModel

fun TicketEntity.asTicket(): TicketModel {
    return TicketModel(
        id = id,
        userId = userId,
        status = status,
        line = line,
        createdAt = createdAt,
        priority = priority,
        // preview
        previewPhoto = previewPhoto,
        expertPhoto = expertPhoto,
        unreadMessages = unreadMessages,
        // task-estimation
        taskEstimation = getTaskEstimationModel(),
        displayStatus = ticketStatus
    )
}

fun TicketEntity.getTaskEstimationModel(): TaskEstimationModel {
    // Lock time and solve time are both converted against the same taskEstimation.startTime.
    return TaskEstimationModel(
        getTaskEstimationState(),
        taskEstimation.lockTime.asModel(taskEstimation.startTime),
        taskEstimation.solveTime.asModel(taskEstimation.startTime),
    )
}
