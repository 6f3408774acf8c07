/*
 * Gson model for one priority entry: an active flag, an expiry in epoch seconds and a product id,
 * with the expiry also exposed in milliseconds and as display text.
 */
package com.elvino.math.data.model.main.auth

import com.elvino.math.data.model.utils.tools.BooleanConverter
import com.elvino.math.formatTimestamp
import com.elvino.math.longOrZero
import com.elvino.math.stringOrEmpty
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class PriorityInfoItem(
    @SerializedName("is_active")
    @JsonAdapter(BooleanConverter::class)
    val isActive: Boolean = false,
    @SerializedName("expired_at")
    val expiredAtSeconds: Long? = null,
    @SerializedName("product_id")
    val productId: String? = null
) {

    val expireAtMillis: Long
        get() = expiredAtSeconds?.let {
            // Converts seconds to milliseconds, for example 1700000000 becomes 1700000000000; a
            // null expiry skips this and the null goes to longOrZero.
            TimeUnit.SECONDS.toMillis(it)
        }.longOrZero

    val expiredAtReadable: String
        get() = expireAtMillis.formatTimestamp.stringOrEmpty
}
