/*
 * Holds one subscription's state parsed by Gson from snake_case JSON, with is_active and is_trial
 * read through BooleanConverter. The expiry arrives in seconds, and the derived properties compare
 * it with the clock, convert it to milliseconds and format it for display.
 */
package com.elvino.math.data.model.main.auth

import com.elvino.math.booleanOrDefault
import com.elvino.math.data.model.utils.tools.BooleanConverter
import com.elvino.math.formatTimestamp
import com.elvino.math.longOrZero
import com.elvino.math.stringOrEmpty
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class SubscriptionInfoItem(
    @SerializedName("is_active")
    @JsonAdapter(BooleanConverter::class)
    val isActive: Boolean = false,

    @SerializedName("is_trial")
    @JsonAdapter(BooleanConverter::class)
    val isTrial: Boolean = false,

    @SerializedName("expired_at")
    val expiredAtSeconds: Long? = null,

    @SerializedName("product_id")
    val productId: String? = null,

    @SerializedName("priority")
    val priority: PriorityInfoItem? = null,
) {

    /**
     * Becomes true once the current time in whole seconds reaches the expiry: expiry 100 with now
     * at 100 s gives true. With no expiry the default false is used.
     */
    val isPermissionExpired: Boolean
        get() = booleanOrDefault(expiredAtSeconds?.let { TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) >= it }, false)

    val expiredAtReadable: String
        get() = stringOrEmpty(expireAtMillis.formatTimestamp())

    /**
     * Scales seconds by 1000, so 100 becomes 100000, and passes a null expiry through longOrZero.
     */
    val expireAtMillis: Long
        get() = longOrZero(expiredAtSeconds?.let { TimeUnit.SECONDS.toMillis(it) })

}
