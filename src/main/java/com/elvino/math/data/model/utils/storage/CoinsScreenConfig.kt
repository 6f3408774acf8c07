/*
 * Gson wrapper for the coin screen config; a JSON object without "items" leaves items null.
 */
package com.elvino.math.data.model.utils.storage

import com.google.gson.annotations.SerializedName

data class CoinsScreenConfig(
    @SerializedName("items") val items: List<CoinPurchaseConfigItem>?
)
