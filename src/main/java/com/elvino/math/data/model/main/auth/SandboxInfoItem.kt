/*
 * Gson model for one platform's sandbox entry. The transaction id and the expiry each accept an
 * apple_-prefixed key or a plain key, and the expiry is kept as text that is parsed on every read.
 */
package com.elvino.math.data.model.main.auth

import com.elvino.math.ErrorLogger
import com.elvino.math.data.model.utils.tools.BooleanConverter
import com.elvino.math.longOrZero
import com.elvino.math.stringOrEmpty
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

data class SandboxInfoItem(
    @SerializedName("is_trial")
    @JsonAdapter(BooleanConverter::class)
    val isTrial: Boolean = false,
    @SerializedName("apple_transaction_id", alternate = ["transaction_id"])
    val transactionId: String? = null,
    @SerializedName("apple_subscription_expired_at", alternate = ["subscription_expired_at"])
    val expireAtString: String? = null,
    @SerializedName("product_id")
    val productId: String?
) {
    val expireAtMillis: Long
        get() = expireAtString?.let {
            try {
                // A new formatter is built on each read, so no SimpleDateFormat state is shared,
                // and it reads the text in the default time zone.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it)?.time
            } catch (e: Exception) {
                // Text that cannot be parsed is logged and then handled the same way as a missing
                // expiry.
                ErrorLogger.logError(e)
                null
            }
        }.longOrZero

    val expiredAtReadable: String
        get() = expireAtString.stringOrEmpty
}
