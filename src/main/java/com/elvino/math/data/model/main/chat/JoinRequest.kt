/*
 * Gson body for joining chat, sending the user id and a type that defaults to "ios".
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

data class JoinRequest(
	@SerializedName("uniq_id") val userUUID: String,
	@SerializedName("type") val type: String = "ios"
) {
	override fun toString(): String {
		return "JoinRequest(userUUID=$userUUID, type=$type)"
	}
}
