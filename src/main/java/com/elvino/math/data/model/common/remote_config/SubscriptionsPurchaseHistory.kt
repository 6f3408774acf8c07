/*
 * Gson-mapped purchase flags for main and priority subscriptions, both false when absent.
 */
package com.elvino.math.data.model.common.remote_config

import com.google.gson.annotations.SerializedName

data class SubscriptionsPurchaseHistory(
    @SerializedName("is_main_purchased")
    val isMainPurchased: Boolean = false,
    @SerializedName("is_priority_purchased")
    val isPriorityPurchased: Boolean = false
)
