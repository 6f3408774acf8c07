package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

/** Body of user/purchases/sync: the purchases the billing service lists for the account. */
data class PurchaseSyncRequest(
    @SerializedName("purchases")
    val purchases: List<SubscriptionInfoItem>,
)

/** The billing service's purchases as the request item of user/purchases/sync. */
fun List<SubscriptionInfoItem>.toRequestItem(): PurchaseSyncRequest = PurchaseSyncRequest(this)
