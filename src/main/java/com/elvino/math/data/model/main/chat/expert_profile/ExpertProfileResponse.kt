/*
 * Every field is nullable and defaults to null, so absent or null JSON keys leave nulls instead of
 * failing parsing; asExpertInfo later decides which gaps are fatal.
 */
package com.elvino.math.data.model.main.chat.expert_profile

import com.google.gson.annotations.SerializedName

/**
 * The rating is read from the key raiting exactly as written, and the counts use camelCase keys,
 * unlike is_online.
 */
data class ExpertProfileResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("is_online")
    val isOnline: Boolean? = null,
    @SerializedName("raiting")
    val rating: String? = null,
    @SerializedName("ratesCount")
    val rateCount: Int? = null,
    @SerializedName("reviewsCount")
    val reviewsCount: Int? = null,
    @SerializedName("tasksSolved")
    val tasksSolved: Int? = null,
    @SerializedName("tags")
    val tags: List<String>? = null,
    @SerializedName("education")
    val education: String? = null,
)
