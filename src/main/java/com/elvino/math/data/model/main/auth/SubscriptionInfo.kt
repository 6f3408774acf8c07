/*
 * Per-platform subscription state: global defaults to a GlobalSubscriptionInfo() instance, and
 * each platform entry defaults to null.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class SubscriptionInfo(
    @SerializedName("global")
    val global: GlobalSubscriptionInfo = GlobalSubscriptionInfo(),
    @SerializedName("apple")
    val apple: SubscriptionInfoItem? = null,
    @SerializedName("web2app")
    val web2app: SubscriptionInfoItem? = null,
    @SerializedName("android")
    val android: SubscriptionInfoItem? = null
)
