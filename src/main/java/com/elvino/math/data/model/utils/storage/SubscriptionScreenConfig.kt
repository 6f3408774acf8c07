/*
 * A Gson wrapper whose "items" array becomes the subscription options, or null when absent.
 */
package com.elvino.math.data.model.utils.storage

import com.google.gson.annotations.SerializedName

data class SubscriptionScreenConfig(
    @SerializedName("items")
    val items: List<SubscriptionConfigItem>?,
)
