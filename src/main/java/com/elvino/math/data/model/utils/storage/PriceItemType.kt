/*
 * The product kind, read by Gson from the JSON strings "subs" or "inapp".
 */
package com.elvino.math.data.model.utils.storage

import com.google.gson.annotations.SerializedName

enum class PriceItemType {
    @SerializedName("subs")
    Subscription,

    @SerializedName("inapp")
    InApp
}
