/*
 * Holds one support ticket as the server sends it, with Gson filling each property from the JSON
 * key in its SerializedName annotation. The timing state and estimate reuse TaskEstimationStatus
 * and TaskEstimationResponse from the chat models, while priority and status use ticket-specific
 * types.
 */
package com.elvino.math.data.model.main.ticket

import com.elvino.math.data.model.main.chat.TaskEstimationResponse
import com.elvino.math.data.model.main.chat.TaskEstimationStatus
import com.google.gson.annotations.SerializedName

/**
 * Only priority, ticketStartTime and ticketStatus are nullable, so only those keys are typed to
 * allow absent or null values. The property ticketStatus maps to ticket_list_status, not to
 * status, which fills the status property.
 */
data class TicketResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("priority") val priority: TicketPriority? = null,
    @SerializedName("status") val status: TicketStatus,
    @SerializedName("ticket_time_status") val ticketTimeStatus: TaskEstimationStatus,
    @SerializedName("need_confirm_close_ticket") val needConfirmCloseTicket: Boolean,
    @SerializedName("need_confirm_close_unsolved_ticket") val needConfirmCloseUnsolvedTicket: Boolean,
    @SerializedName("user_ticket_balance_popup") val userTicketBalancePopup: Boolean,
    @SerializedName("line") val line: Int,
    @SerializedName("fake_close") val fakeClose: Boolean,
    @SerializedName("is_unsolved") val isUnsolved: Boolean,
    @SerializedName("ask_question") val askQuestion: Boolean,
    @SerializedName("is_charged_solution") val isChargedSolution: Boolean,
    @SerializedName("ticket_start_time") val ticketStartTime: Int?,
    @SerializedName("preview_photo") val previewPhoto: String,
    @SerializedName("expert_photo") val expertPhoto: String,
    @SerializedName("unread_messages") val unreadMessages: Int,
    @SerializedName("estimate_time") val estimateTime: TaskEstimationResponse,
    @SerializedName("ticket_list_status") val ticketStatus: String? = null
)
