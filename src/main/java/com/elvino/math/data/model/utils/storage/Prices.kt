/*
 * A Gson wrapper whose "items" array becomes a list of price entries, or null when absent.
 */
package com.elvino.math.data.model.utils.storage

import com.google.gson.annotations.SerializedName

data class Prices(
    @SerializedName("items")
    val items: List<PriceConfig>?
)
