/*
 * Gson body asking for one page of ticket messages, with paging, filter and read-marking options.
 */
package com.elvino.math.data.model.main.chat

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * With the defaults, a page is 20 messages, every message rather than solutions only, and marked
 * read. A null from leaves the start point to the server.
 */
data class LoadMessagesRequest(
	@SerializedName("ticket_id") val ticketId: Int? = null,
	@SerializedName("limit") val limit: Int = 20,
	@SerializedName("from") val from: Long? = null,
	@SerializedName("solutions") val solutionsOnly: Boolean = false,
	@SerializedName("platform") val platform: String = "android",
	@SerializedName("version") val version: String = Build.VERSION.RELEASE,
	@SerializedName("mark_as_read") val markAsRead: Boolean = true
) {
	override fun toString(): String {
		return "LoadMessagesRequest(ticketId=$ticketId, limit=$limit, from=$from, solutionsOnly=$solutionsOnly, platform=$platform, version=$version, markAsRead=$markAsRead)"
	}
}
