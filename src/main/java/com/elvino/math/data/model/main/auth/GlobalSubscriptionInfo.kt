/*
 * Global subscription flags, each read through BooleanConverter and defaulting to false.
 * BillingDataV2 reads isActive for hasSubscription and hasPriority for its priority checks, while
 * payStatus is parsed but not read there.
 */
package com.elvino.math.data.model.main.auth

import com.elvino.math.data.model.utils.tools.BooleanConverter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class GlobalSubscriptionInfo(
    @SerializedName("is_active")
    @JsonAdapter(BooleanConverter::class)
    val isActive: Boolean = false,

    @SerializedName("pay_status")
    @JsonAdapter(BooleanConverter::class)
    val payStatus: Boolean = false,

    @SerializedName("has_priority")
    @JsonAdapter(BooleanConverter::class)
    val hasPriority: Boolean = false,
)
