/*
 * Gson request body for rating an expert; only the rate is required, and the coins key carries the
 * tip.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

data class ExpertReviewRequest(
	@SerializedName("comment") val comment: String? = null,
	@SerializedName("rate") val rate: Int,
	@SerializedName("ticket_id") val ticketId: Int? = null,
	@SerializedName("expert_id") val expertId: Int? = null,
	@SerializedName("coins") val tip: Int? = null
)
