/*
 * Gson model of one comment as the server returns it. Every field is nullable and defaults to
 * null, so a key missing from the JSON leaves its field null. Two fields use custom adapters:
 * is_solution goes through BooleanConverter and data goes through AutoSolutionDataConverter. A
 * type string that CommentType does not list is read by Gson's enum handling as null.
 */
package com.elvino.math.data.model.main.chat

import com.elvino.math.data.model.utils.tools.AutoSolutionDataConverter
import com.elvino.math.data.model.utils.tools.BooleanConverter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their JSON keys (status becomes readStatus, expert_id becomes
 * authorId, reply_content becomes replyComment), so search by key when matching server payloads.
 */
data class CommentResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("ticket_id") val ticketId: Int? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("translated_body") val translatedBody: String? = null,
    @SerializedName("lang") val lang: String? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
    @SerializedName("is_solution")
    @JsonAdapter(BooleanConverter::class)
    val isSolution: Boolean? = null,
    @SerializedName("type") val commentType: CommentType? = null,
    @SerializedName("status") val readStatus: ReadStatus? = null,
    @SerializedName("reply_id") val replyId: Long? = null,
    @SerializedName("reply_content")val replyComment: ReplyComment? = null,
    @SerializedName("ticket_priority") val ticketPriority: TicketPriority? = null,
    @SerializedName("expert_id") val authorId: Int? = null,
    @SerializedName("author") val author: Author? = null,
    @SerializedName("file") val file: File? = null,
    @SerializedName("files") val files: List<File>? = null,
    @JsonAdapter(AutoSolutionDataConverter::class)
    @SerializedName("data") val autoSolutionData: AutoSolutionData? = null,
    @SerializedName("is_blur") val isBlur: Boolean? = null
)
