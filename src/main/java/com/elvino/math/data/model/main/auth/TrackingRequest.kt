/*
 * Gson body for one tracking event; the productId key is camelCase, unlike the snake_case keys.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class TrackingRequest (
    @SerializedName("event_id")
    val eventId: Long,
    @SerializedName("event_type")
    val eventType: EventType,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("price")
    val price: Float?,
)
