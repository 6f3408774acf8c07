/*
 * Gson request body for a purchase, carrying the store identifiers and the purchase token, plus
 * coinsCount sent under the add_solutions key.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class PurchaseRequest(
    @SerializedName("product_id") val productId: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("original_transaction_id") val originalTransactionId: String,
    @SerializedName("purchase_token") val purchaseToken: String,
    @SerializedName("add_solutions") val coinsCount: Int
)
